/*
 * Reacts to the splash banner ad on the Login screen by setting Login's shared fields. skipEnabled
 * records that an ad was accepted and startPending that it was displayed. LoginTimeoutRunnable and
 * the error and dismiss callbacks read these fields to decide whether to go on to the main screen.
 */
package com.zenranix.jiakao.android;

import android.util.Log;

import cn.callalin.android.sdk.advert.AdvertManager;
import cn.callalin.android.sdk.advert.loader.AdCallback;
import cn.callalin.android.sdk.advert.loader.banner.BannerView;

class LoginAdListener implements AdCallback {

    final Login loginActivity;

    LoginAdListener(Login loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onAdReady(BannerView adView) {
        // A second ready call, or one that comes after the activity began finishing, is not shown
        // and is reported as a missed show.
        if (!this.loginActivity.skipEnabled && !this.loginActivity.isFinishing()) {
            this.loginActivity.skipEnabled = true;
            this.loginActivity.adView = adView;
            // With no startup image the ad is shown at once; otherwise it is only kept in adView,
            // and showAdView must be called later.
            if (this.loginActivity.startUpImageId == 0) {
                this.loginActivity.showAdView();
                return;
            }
            return;
        }
        Log.e("info", "应展示未展示");
        AdvertManager.getInstance().reportMissedShow(52);
    }

    @Override
    public void onAdError(String errorMessage) {
        // Goes to the main screen only if an ad had been accepted; before that, the timeout
        // runnable handles the move.
        if (this.loginActivity.skipEnabled) {
            this.loginActivity.startMainActivity();
        }
    }

    @Override
    public void onAdDisplayed() {
        this.loginActivity.startPending = true;
    }

    @Override
    public void onAdDismissed() {
        Log.e("info", "onAdDismiss");
        // startPending is set once the ad is displayed, so only a dismissal before display starts
        // the main screen here.
        if (!this.loginActivity.startPending && !this.loginActivity.isFinishing()) {
            this.loginActivity.startMainActivity();
        }
    }
}
