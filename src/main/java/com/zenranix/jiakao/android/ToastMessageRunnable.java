/*
 * Shows the given message as a short toast on the BaseHeaderActivity; 0 is Toast.LENGTH_SHORT, and
 * as a Runnable the toast can be posted for later.
 */
package com.zenranix.jiakao.android;

import android.widget.Toast;

class ToastMessageRunnable implements Runnable {

    final BaseHeaderActivity context;
    final String message;

    ToastMessageRunnable(BaseHeaderActivity context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(this.context, this.message, 0).show();
    }
}
