/*
 * Reports dismissal to the advert's AdCallback when rotation ends; AutoRotateThread posts it only
 * if a listener exists.
 */
package cn.callalin.android.sdk.advert.loader.banner;

class CloseAdTask implements Runnable {

    final AutoRotateThread thread;

    CloseAdTask(AutoRotateThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        thread.banner.controller.advert.getListener().onAdDismissed();
    }
}
