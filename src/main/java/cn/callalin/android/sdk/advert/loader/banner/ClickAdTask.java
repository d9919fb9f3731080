/*
 * Reports dismissal to the advert's AdCallback; CloseClickListener posts it after a close-button
 * tap with a listener set.
 */
package cn.callalin.android.sdk.advert.loader.banner;

class ClickAdTask implements Runnable {

    final CloseClickListener listener;

    ClickAdTask(CloseClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.banner.controller.advert.getListener().onAdDismissed();
    }
}
