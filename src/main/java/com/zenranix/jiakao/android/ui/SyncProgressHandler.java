/*
 * Invalidates the sync progress view on the handler's thread whenever the animation thread posts a
 * step.
 */
package com.zenranix.jiakao.android.ui;

import android.os.Handler;
import android.os.Message;

class SyncProgressHandler extends Handler {
    final SyncProgressView view;

    SyncProgressHandler(SyncProgressView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        view.invalidate();
    }
}
