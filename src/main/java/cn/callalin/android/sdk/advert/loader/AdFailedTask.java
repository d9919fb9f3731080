/*
 * Delivers a failed ad request's message to the caller's AdCallback.onAdError, skipping silently
 * when no callback was supplied; posted by AdLoadCallback.onFailed.
 */
package cn.callalin.android.sdk.advert.loader;

class AdFailedTask implements Runnable {

    final AdLoadCallback parent;
    final String message;

    AdFailedTask(AdLoadCallback parent, String errorMsg) {
        this.parent = parent;
        this.message = errorMsg;
    }

    @Override
    public void run() {
        if (parent.listener != null) {
            parent.listener.onAdError(message);
        }
    }
}
