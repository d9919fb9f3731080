/*
 * Asks the user to confirm clearing the practice answer records; the reset itself runs in
 * ClearRecordsConfirmCallback, and only when the dialog is confirmed.
 */
package com.zenranix.jiakao.android;

import android.view.View;

import com.zenranix.jiakao.android.ui.dialog.CommonDialogBuilder;

class ClearRecordsClickListener implements View.OnClickListener {
    final Practice practice;

    ClearRecordsClickListener(Practice practice) {
        this.practice = practice;
    }

    @Override
    public void onClick(View v) {
            CommonDialogBuilder builder = new CommonDialogBuilder(practice);
            builder.setMessage("您确定要清空做题记录吗？");
            builder.setPositiveText("确定");
            builder.setNegativeText("取消");
            // The callback gets this listener and reaches the Practice through its practice field.
            builder.setListener(new ClearRecordsConfirmCallback(this));
            builder.create().show();
    }
}
