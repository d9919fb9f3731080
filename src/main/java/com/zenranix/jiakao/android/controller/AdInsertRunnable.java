/*
 * The ad load callback posts this task with loaded advert data. It filters the data, then puts the
 * resulting banner into the page's top panel and hides the default image. It reaches the page
 * through the callback's owner field.
 */
package com.zenranix.jiakao.android.controller;

import android.view.View;
import android.widget.FrameLayout;

import com.solvino.qichebaojia.guide.BjEntrance;
import com.xue.xi.jkbt.R;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.sdk.advert.loader.AdvertLoader;
import cn.callalin.android.sdk.advert.loader.banner.BannerView;
import cn.callalin.android.sdk.advert.request.AdvertData;
import cn.callalin.android.sdk.advert.request.AdvertItem;

class AdInsertRunnable implements Runnable {
    private final Subject2PageAdLoadCallback owner;
    private final AdvertData adData;

    AdInsertRunnable(Subject2PageAdLoadCallback adLoadCallback, AdvertData advertData) {
        owner = adLoadCallback;
        adData = advertData;
    }
    @Override
    public void run() {
        // The loop overwrites removeIndex on each match, so only the last item with the fixed
        // title is removed. Even that happens only while the guide for the SECOND entrance should
        // not show.
        int removeIndex = -1;
        for (int i = 0; i < adData.getAdverts().size(); i++) {
            if ("买车宝典".equals(((AdvertItem) adData.getAdverts().get(i)).getTitle()) && !owner.owner.shouldShowGuide(BjEntrance.SECOND)) {
                removeIndex = i;
            }
        }
        if (removeIndex != -1) {
            adData.getAdverts().remove(removeIndex);
        }

        // Loading is skipped when filtering left no adverts. A null view from the loader leaves
        // the default image visible.
        if (StringUtils.isNotEmpty(adData.getAdverts())) {
            BannerView adView = AdvertLoader.getInstance().loadAd(adData, new AdInsertListener(this));
            if (adView != null) {
                FrameLayout frameLayout = (FrameLayout) owner.owner.findView(R.id.top_panel);
                frameLayout.addView(adView);

                View mDefaultImageView = owner.owner.findView(R.id.top_default_image);
                mDefaultImageView.setVisibility(View.GONE);
            }
        }
    }
}
