/*
 * When run, reports onCancel to the AdUtils listener, but only if a listener is set and
 * adUtils.dialogShown is still false.
 */
package cn.callalin.android.core.utils;

class AdCallbackRunnable implements Runnable {
    final AdUtils adUtils;

    AdCallbackRunnable(AdUtils adUtils) {
        this.adUtils = adUtils;
    }

    public void run() {
        if (this.adUtils.listener != null && !this.adUtils.dialogShown) {
            this.adUtils.listener.onCancel();
        }
    }
}
