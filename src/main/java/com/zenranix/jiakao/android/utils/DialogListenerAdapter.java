/*
 * Bridges CommonDialog's confirm and cancel callbacks to the standard click listeners stored in
 * DialogRunnable. Each listener receives the dialog from the shared holder, which
 * DialogRunnable.run fills once the dialog is built. Either listener may be null, and then the
 * event is ignored.
 */
package com.zenranix.jiakao.android.utils;

import android.content.DialogInterface;

import com.zenranix.jiakao.android.ui.dialog.CommonDialog;
import com.zenranix.jiakao.android.ui.dialog.DialogCallback;

class DialogListenerAdapter implements DialogCallback {
    final DialogRunnable owner;
    final CommonDialog[] dialogHolder;

    DialogListenerAdapter(DialogRunnable owner, CommonDialog[] dialogHolder) {
        this.owner = owner;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onConfirm() {
        if (owner.positiveListener != null) {
            owner.positiveListener.onClick(dialogHolder[0], DialogInterface.BUTTON_NEGATIVE);
        }
    }

    @Override
    public void onCancel() {
        if (owner.negativeListener != null) {
            owner.negativeListener.onClick(dialogHolder[0], DialogInterface.BUTTON_POSITIVE);
        }
    }
}
