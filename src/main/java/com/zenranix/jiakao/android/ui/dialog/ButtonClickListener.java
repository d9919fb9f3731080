/*
 * Click handler for CommonDialog's single button: dismisses first, then calls onConfirm if
 * positive, else onCancel if negative; with both flags false it only dismisses.
 */
package com.zenranix.jiakao.android.ui.dialog;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {
    final CommonDialog dialog;
    final boolean positive;
    final boolean negative;

    ButtonClickListener(CommonDialog dialog, boolean positive, boolean negative) {
        this.dialog = dialog;
        this.positive = positive;
        this.negative = negative;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.listener != null) {
            if (positive) {
                dialog.listener.onConfirm();
            } else if (negative) {
                dialog.listener.onCancel();
            }
        }
    }
}
