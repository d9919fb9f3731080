/*
 * Callback pair that CommonDialog's buttons call after dismissing the dialog.
 */
package com.zenranix.jiakao.android.ui.dialog;

public interface DialogCallback {
    public void onConfirm();

    public void onCancel();
}
