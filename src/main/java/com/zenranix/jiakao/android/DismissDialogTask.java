/*
 * When run, dismisses the progress dialog passed in at construction, so the dismiss can be posted
 * from other code as a Runnable.
 */
package com.zenranix.jiakao.android;

import android.app.ProgressDialog;

class DismissDialogTask implements Runnable {
    final Practice practice;
    final ProgressDialog dialog;

    DismissDialogTask(Practice practice, ProgressDialog dialog) {
        this.practice = practice;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
