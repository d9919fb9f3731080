/*
 * Receives the banner ad result. A ready banner is stored in the shared holder and attached to the
 * bottom of the current activity's decor view at nearly full-screen size. A posted
 * BannerHideRunnable removes it three seconds later. Dismissal hides the stored view and removes
 * it from whichever activity is current at that moment. Errors are ignored.
 */
package com.zenranix.jiakao.android.utils;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.sdk.advert.loader.AdCallback;
import cn.callalin.android.sdk.advert.loader.banner.BannerView;

final class BannerAdCallback implements AdCallback {
    final View[] bannerHolder;

    BannerAdCallback(View[] bannerHolder) {
        this.bannerHolder = bannerHolder;
    }

    @Override
    public void onAdDisplayed() {
        onAdDismissed();
    }

    @Override
    public void onAdReady(BannerView bannerView) {
        // Stored before the activity check, so the holder references the view even when it is not
        // attached.
        bannerHolder[0] = bannerView;
        if (AppConfig.currentActivity == null || AppConfig.currentActivity.isFinishing()) {
            return;
        }
        FrameLayout decor = (FrameLayout) AppConfig.currentActivity.getWindow().getDecorView();
        // Same size as requested in loadBannerAd: screen width by screen height minus status bar,
        // anchored to the bottom edge.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FileUtils.getDisplayMetrics().widthPixels, FileUtils.getDisplayMetrics().heightPixels - StringUtils.getStatusBarHeight());
        params.gravity = Gravity.BOTTOM;

        decor.addView(bannerView, params);
        // Schedules removal 3000 ms after the banner is attached.
        AppConfig.postDelayed(new BannerHideRunnable(this), 3000L);
    }

    @Override
    public void onAdDismissed() {
        // Reads the view from the holder, so onAdReady must have stored it first.
        bannerHolder[0].setVisibility(View.GONE);
        if (AppConfig.currentActivity != null) {
            FrameLayout decor = (FrameLayout) AppConfig.currentActivity.getWindow().getDecorView();
            decor.removeView(bannerHolder[0]);
        }
    }

    @Override
    public void onAdError(String s) {
        //不处理
    }
}
