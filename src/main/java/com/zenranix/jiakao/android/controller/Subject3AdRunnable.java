/*
 * Filters a loaded advert list and shows it as a banner in Subject3Controller's top panel. An item
 * with one fixed title is removed when the controller's guide check fails. A list that is still
 * non-empty is then loaded into a BannerView that replaces the default top image.
 */
package com.zenranix.jiakao.android.controller;

import android.view.View;
import android.widget.FrameLayout;

import com.solvino.qichebaojia.guide.BjEntrance;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.sdk.advert.loader.AdvertLoader;
import cn.callalin.android.sdk.advert.loader.banner.BannerView;
import cn.callalin.android.sdk.advert.request.AdvertData;
import cn.callalin.android.sdk.advert.request.AdvertItem;
import com.xue.xi.jkbt.R;

class Subject3AdRunnable implements Runnable {
    final Subject3AdCallback callback;
    final AdvertData advert;

    Subject3AdRunnable(Subject3AdCallback callback, AdvertData advert) {
        this.callback = callback;
        this.advert = advert;

    }

    @Override
    public void run() {
        // Only the last matching index survives the loop, so with matches at 0 and 2 only index 2
        // is removed.
        int baojiaIndex = -1;
        for (int i = 0; i < advert.getAdverts().size(); i++) {
            if ("买车宝典".equals(((AdvertItem) advert.getAdverts().get(i)).getTitle())) {
                if (!callback.controller.isGuideAllowed(BjEntrance.SECOND)) {
                    baojiaIndex = i;
                }
            }
        }
        if (baojiaIndex != -1) {
            advert.getAdverts().remove(baojiaIndex);
        }
        if (StringUtils.isNotEmpty(advert.getAdverts())) {
            BannerView bannerView = AdvertLoader.getInstance().loadAd(advert, new Subject3AdListener(this));
            // A null banner leaves the default top image visible and adds nothing to the panel.
            if (bannerView != null) {
                FrameLayout layout = (FrameLayout) callback.controller.findView(R.id.top_panel);
                layout.addView(bannerView);
                callback.controller.findView(R.id.top_default_image).setVisibility(View.GONE);
            }
        }
    }

}
