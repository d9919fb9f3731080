/*
 * Click handler that only closes the given dialog; it serves as the left button of the auto-sync
 * prompt.
 */
package cn.callalin.android.synchronization;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
    final Dialog dialog;

    DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
