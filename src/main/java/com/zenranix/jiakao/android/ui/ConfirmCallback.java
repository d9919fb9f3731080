/*
 * Two-method callback that lets implementers handle confirm and cancel separately.
 */
package com.zenranix.jiakao.android.ui;

public interface ConfirmCallback {
    public void onConfirm();

    public void onCancel();
}
