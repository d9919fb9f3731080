/*
 * Holds a url and an extra string and passes them to adUtils.showAlert when run, so the alert can
 * be scheduled as a task.
 */
package cn.callalin.android.core.utils;

class AdActionRunnable implements Runnable {
    final AdUtils adUtils;
    final String extra;
    final String url;

    AdActionRunnable(AdUtils adUtils, String url, String extra) {
        this.adUtils = adUtils;
        this.url = url;
        this.extra = extra;
    }

    public void run() {
        this.adUtils.showAlert(this.url, this.extra);
    }
}
