/*
 * Prepares the banner ad for an AdViewCallback. It drops the item titled 买车宝典 when the owner
 * cannot install through BjEntrance.THIRD. If any items remain, it loads a BannerView into
 * owner.layout and hides the default ad image.
 */
package cn.callalin.android.community.controller;

import android.view.View;

import com.solvino.qichebaojia.guide.BjEntrance;

import java.util.Collection;

import cn.callalin.android.community.ViewIds;
import cn.callalin.android.core.utils.CommonUtils;
import cn.callalin.android.sdk.advert.loader.AdvertLoader;
import cn.callalin.android.sdk.advert.loader.banner.BannerView;
import cn.callalin.android.sdk.advert.request.AdvertData;
import cn.callalin.android.sdk.advert.request.AdvertItem;

class AdFilterTask implements Runnable {
    AdFilterTask(AdViewCallback owner, AdvertData advert) {
        this.owner = owner;
        this.advert = advert;
    }
    
    final AdViewCallback owner;
    
    final AdvertData advert;
    
    @Override
    public void run() {
        // Only the last matching index is kept, so at most one item is removed even if several
        // items share the title.
        int index = -1;
        
        for (int i = 0; i < advert.getAdverts().size(); ++i) {
            if ("买车宝典".equals(((AdvertItem) advert.getAdverts().get(i)).getTitle())) {
                if (!owner.owner.canInstall(BjEntrance.THIRD)) {
                    index = i;
                }
            }
        }
        
        if (index != -1) {
            advert.getAdverts().remove(index);
        }
        
        // If the filter removed the only item, nothing is loaded and the default image stays
        // visible.
        if (CommonUtils.isNotEmpty((Collection<?>) advert.getAdverts())) {
            BannerView bannerView = AdvertLoader.getInstance().loadAd(advert, null);
            
            // A null BannerView also leaves iv_ad_def showing.
            if (bannerView != null) {
                owner.layout.addView(bannerView);
                owner.layout.findViewById(ViewIds.iv_ad_def).setVisibility(View.GONE);
            }
        }
    }
}
