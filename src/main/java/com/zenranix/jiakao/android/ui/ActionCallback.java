/*
 * Single-method callback; implementers supply what onAction runs.
 */
package com.zenranix.jiakao.android.ui;

public interface ActionCallback {
    public void onAction();
}
