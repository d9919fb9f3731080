/*
 * Handles the right button by reporting to the dialog's listener and then dismissing the dialog;
 * it does neither when no listener is set.
 */
package cn.callalin.android.community.view;

import android.view.View;

class RightButtonClickListener implements View.OnClickListener {
    final ConfirmDialog dialog;

    RightButtonClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.listener != null) {
            dialog.listener.onRightClick(dialog);
            dialog.dismiss();
        }
    }
}
