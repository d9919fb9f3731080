/*
 * Task that loads the banner ad; scheduleBannerAd hands it to AppConfig.execute.
 */
package com.zenranix.jiakao.android.utils;

final class AdRunnable implements Runnable {
    @Override
    public void run() {
        AppUtils.loadBannerAd();
    }
}
