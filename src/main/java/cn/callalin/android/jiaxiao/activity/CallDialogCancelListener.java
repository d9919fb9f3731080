package cn.callalin.android.jiaxiao.activity;

import android.view.View;

import cn.callalin.android.jiaxiao.dialog.SimpleDialog;

/**
 * Closes the call dialog without calling.
 */
class CallDialogCancelListener implements View.OnClickListener {
    final SchoolDetailsActivity activity;
    final SimpleDialog dialog;

    CallDialogCancelListener(SchoolDetailsActivity activity, SimpleDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
