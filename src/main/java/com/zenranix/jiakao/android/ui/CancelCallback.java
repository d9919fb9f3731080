/*
 * Single-method callback; implementers supply the behavior run by onCancel.
 */
package com.zenranix.jiakao.android.ui;

public interface CancelCallback {

    public void onCancel();

}
