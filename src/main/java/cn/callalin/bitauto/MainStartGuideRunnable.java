/*
 * Opens the buy-car guide screen from the activity held by the splash runnable, which posts this
 * after its delay.
 */
package cn.callalin.bitauto;

import android.content.Intent;

class MainStartGuideRunnable implements Runnable {
    final SplashRunnable parent;

    MainStartGuideRunnable(SplashRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Intent intent = new Intent(parent.activity, BuyCarGuideActvity_.class);
        parent.activity.startActivity(intent);
    }
}
