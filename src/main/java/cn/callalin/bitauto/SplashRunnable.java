/*
 * Sleeps 800 ms, then posts MainStartGuideRunnable through AppConfig.post to open the guide. An
 * interrupted sleep is only logged, and the guide still opens.
 */
package cn.callalin.bitauto;

import cn.callalin.android.core.config.AppConfig;

class SplashRunnable implements Runnable {
    final BitAutoMainActivity activity;

    SplashRunnable(BitAutoMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(800);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        AppConfig.post(new MainStartGuideRunnable(this));
    }
}
