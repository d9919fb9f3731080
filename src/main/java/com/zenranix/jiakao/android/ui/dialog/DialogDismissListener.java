/*
 * Click handler that only dismisses its CommonDialog, without calling the dialog's DialogCallback.
 */
package com.zenranix.jiakao.android.ui.dialog;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final CommonDialog dialog;

    DialogDismissListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
