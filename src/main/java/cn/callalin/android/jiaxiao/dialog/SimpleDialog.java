package cn.callalin.android.jiaxiao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * A plain dialog without a title that shows one content view.
 */
public class SimpleDialog extends Dialog {

    public SimpleDialog(Context context, View content, boolean cancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(content);
        setCancelable(cancelable);
    }
}
