/*
 * Runs on the handler's thread and asks the circle view to refresh each time the data thread posts
 * a step message.
 */
package com.zenranix.jiakao.android.ui;

import android.os.Handler;
import android.os.Message;

class CircleProgressHandler extends Handler {
    final CircleProgressView view;

    CircleProgressHandler(CircleProgressView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        view.requestRefresh();
    }
}
