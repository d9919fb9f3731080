/*
 * Callback pair for TwoButtonDialog; a left or right button click calls the matching method.
 */
package com.zenranix.jiakao.android.ui;

public interface DialogListener {
    public void onLeftClick();

    public void onRightClick();
}
