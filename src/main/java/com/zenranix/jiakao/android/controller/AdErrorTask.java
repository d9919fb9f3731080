/*
 * Runnable that forwards a load-failure message to the AdCallback held by the AdLoadCallback, and
 * does nothing when that callback is null.
 */
package com.zenranix.jiakao.android.controller;

class AdErrorTask implements Runnable {

    final AdLoadCallback parent;
    final String message;

    AdErrorTask(AdLoadCallback parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        if (parent.callback != null) {
            parent.callback.onAdError(message);
        }
    }

}
