/*
 * Delayed task posted by BannerAdCallback.onAdReady that takes the banner down by calling its
 * owner's onAdDismissed.
 */
package com.zenranix.jiakao.android.utils;

class BannerHideRunnable implements Runnable {
    final BannerAdCallback owner;

    BannerHideRunnable(BannerAdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.onAdDismissed();
    }
}
