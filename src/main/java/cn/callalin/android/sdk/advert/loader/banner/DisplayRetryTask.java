/*
 * Runnable holding an AdItemView and an AdCallback; running it calls onAdDisplayed on the
 * callback.
 */
package cn.callalin.android.sdk.advert.loader.banner;

import cn.callalin.android.sdk.advert.loader.AdCallback;

class DisplayRetryTask implements Runnable{

    final AdItemView target;
    final AdCallback   handler;

    DisplayRetryTask(AdItemView target, AdCallback handler) {
        this.target = target;
        this.handler = handler;

    }

    @Override
    public void run() {
        handler.onAdDisplayed();
    }
}
