/*
 * Left (negative) button handler for CommonDialog: dismisses first, then calls onCancel if a
 * listener is set.
 */
package com.zenranix.jiakao.android.ui.dialog;

import android.view.View;

class NegativeClickListener implements View.OnClickListener {
    final CommonDialog dialog;

    NegativeClickListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.listener != null) {
            dialog.listener.onCancel();
        }
    }
}
