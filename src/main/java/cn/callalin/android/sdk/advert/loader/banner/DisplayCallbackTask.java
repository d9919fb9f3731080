/*
 * Runnable that, when run, tells its AdCallback the ad was displayed; it also keeps the AdItemView
 * it was created for.
 */
package cn.callalin.android.sdk.advert.loader.banner;

import cn.callalin.android.sdk.advert.loader.AdCallback;

class DisplayCallbackTask implements Runnable{

    final AdItemView target;
    final AdCallback   handler;

    DisplayCallbackTask(AdItemView target, AdCallback handler) {
        this.target = target;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.onAdDisplayed();
    }
}
