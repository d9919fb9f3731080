package cn.callalin.android.jiaxiao.dialog;

import android.content.Context;
import android.view.View;

/**
 * Collects a content view and the cancelable flag, then makes the SimpleDialog.
 */
public class DialogBuilder {
    private final Context context;
    private View view;
    private boolean cancelable = true;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setView(View view) {
        this.view = view;
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public SimpleDialog create() {
        return new SimpleDialog(context, view, cancelable);
    }
}
