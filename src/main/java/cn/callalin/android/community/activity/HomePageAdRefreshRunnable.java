/*
 * Filters the loaded advert list, then puts the resulting banner into the home page ad layout and
 * hides the default image once a banner exists. It takes both the layout and the activity from the
 * HomePageAdCallback that posted it.
 */
package cn.callalin.android.community.activity;

import android.view.View;

import com.solvino.qichebaojia.guide.BjEntrance;

import cn.callalin.android.community.ViewIds;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.sdk.advert.request.AdvertData;
import cn.callalin.android.sdk.advert.request.AdvertItem;
import cn.callalin.android.sdk.advert.loader.AdvertLoader;
import cn.callalin.android.sdk.advert.loader.banner.BannerView;

class HomePageAdRefreshRunnable implements Runnable {
    private final HomePageAdCallback adCallback;
    private final AdvertData advert;

    HomePageAdRefreshRunnable(final HomePageAdCallback adCallback, final AdvertData advert) {
        this.adCallback = adCallback;
        this.advert = advert;
    }

    @Override
    public void run() {
        // index holds the position of the last matching item, so matches at 1 and 3 leave it at 3.
        // It stays -1 when nothing matches.
        int index = -1;
        for (int i = 0; i < advert.getAdverts().size(); i++) {
            AdvertItem item = advert.getAdverts().get(i);
            // An item is a candidate only when its title equals this fixed text and the activity
            // disallows the BjEntrance.THIRD guide entrance.
            if ("买车宝典".equals(item.getTitle())
                    && !HomePageActivity.isGuideEntranceAllowed(adCallback.activity, BjEntrance.THIRD)) {
                index = i;
            }
        }
        if (index != -1) {
            // The removal waits until after the loop, so positions do not shift during iteration.
            advert.getAdverts().remove(index);
        }
        // If filtering leaves the list empty, no banner is built and the default image stays.
        if (StringUtils.isNotEmpty(advert.getAdverts())) {
            BannerView bannerView = AdvertLoader.getInstance().loadAd(advert, null);
            // When loadAd returns null, nothing is added and the default image also stays visible.
            if (bannerView != null) {
                adCallback.layout.addView(bannerView);
                adCallback.layout.findViewById(ViewIds.iv_ad_def).setVisibility(View.GONE);
            }
        }
    }
}
