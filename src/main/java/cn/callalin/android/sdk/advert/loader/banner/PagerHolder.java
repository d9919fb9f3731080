/*
 * Passes a banner's page views, items, slot, title and first-load lock from BannerView to its
 * pager adapter.
 */
package cn.callalin.android.sdk.advert.loader.banner;

import android.view.View;

import cn.callalin.android.sdk.advert.request.AdvertConfig;
import cn.callalin.android.sdk.advert.request.AdvertItem;

import java.util.List;

class PagerHolder {

    public List<View> views;
    public List<AdvertItem> ads;
    public Object lock;
    public String title;
    public AdvertConfig slot;

}
