/*
 * Right button handler for TwoButtonDialog: calls onRightClick, then dismisses; without a
 * listener, clicks neither notify nor close.
 */
package com.zenranix.jiakao.android.ui;

import android.view.View;

class RightButtonListener implements View.OnClickListener {
    final TwoButtonDialog dialog;

    RightButtonListener(TwoButtonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onRightClick();
            dialog.dismiss();
        }
    }
}
