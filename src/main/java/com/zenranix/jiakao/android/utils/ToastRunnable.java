/*
 * Shows the message as a short toast when run, so it must run on a thread with a Looper, such as
 * the main thread.
 */
package com.zenranix.jiakao.android.utils;

import android.content.Context;
import android.widget.Toast;

final class ToastRunnable implements Runnable {
    final Context context;
    final String message;

    ToastRunnable(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(this.context, this.message, Toast.LENGTH_SHORT).show();
    }
}
