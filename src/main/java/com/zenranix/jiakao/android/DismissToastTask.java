/*
 * When run, cancels the given toast, unless the toast is null or the practice activity is already
 * finishing, in which case nothing happens.
 */
package com.zenranix.jiakao.android;

import android.widget.Toast;

class DismissToastTask implements Runnable {
    final Practice practice;
    final Toast toast;

    DismissToastTask(Practice practice, Toast toast) {
        this.practice = practice;
        this.toast = toast;
    }

    @Override
    public void run() {
        if (toast != null && !practice.isFinishing()) {
            toast.cancel();
        }
    }
}
