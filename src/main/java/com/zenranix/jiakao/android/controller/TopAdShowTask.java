/*
 * Shows a loaded top advert. It may remove one advert from the data, then, if any adverts remain,
 * builds a BannerView, adds it to the top_panel FrameLayout and hides top_default_image.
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

class TopAdShowTask implements Runnable {

    final TopAdCallback parent;
    final AdvertData adData;

    TopAdShowTask(TopAdCallback parent, AdvertData adData) {
        this.parent = parent;
        this.adData = adData;
    }

    @Override
    public void run() {
        int bjIndex = -1;
        // An advert matches when its title equals the fixed title and
        // canShowBaojiaEntrance(BjEntrance.SECOND) is false. The loop runs to the end, so with
        // several matches bjIndex holds the last one, and only that advert is removed.
        for (int i = 0; i < adData.getAdverts().size(); i++) {
            if ("买车宝典".equals(((AdvertItem) adData.getAdverts().get(i)).getTitle()) &&
                    !parent.controller.canShowBaojiaEntrance(BjEntrance.SECOND)) {
                bjIndex = i;
            }
        }
        if (bjIndex != -1) {
            adData.getAdverts().remove(bjIndex);
        }
        if (StringUtils.isNotEmpty(adData.getAdverts())) {
            BannerView bannerView = AdvertLoader.getInstance().loadAd(adData, new TopAdListener(this));
            // A null banner leaves the default image visible.
            if (bannerView != null) {
                ((FrameLayout) parent.controller.findView(R.id.top_panel)).addView(bannerView);
                parent.controller.findView(R.id.top_default_image).setVisibility(View.GONE);
            }
        }
    }

}
