/*
 * Timeout task that reports a cancel to the owner's listener, but only when a listener exists and
 * no dialog has been shown yet.
 */
package cn.callalin.android.core.utils;

class AdTimeoutRunnable implements Runnable {
    final AdUtils owner;

    AdTimeoutRunnable(AdUtils owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.listener != null && !owner.dialogShown) {
            owner.listener.onCancel();
        }
    }
}
