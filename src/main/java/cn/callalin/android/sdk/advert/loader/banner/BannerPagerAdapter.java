/*
 * Feeds a banner's views to its ViewPager from a PagerHolder and starts an image load each time an
 * image or proxy page is instantiated. Pages are the prebuilt view objects themselves, so identity
 * decides isViewFromObject, and destroyItem only detaches a view that stays in the list for reuse.
 */
package cn.callalin.android.sdk.advert.loader.banner;

import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.sdk.advert.request.AdvertItem;
import cn.callalin.android.sdk.advert.util.AdvertUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class BannerPagerAdapter extends PagerAdapter {

    PagerHolder holder;

    public BannerPagerAdapter(PagerHolder holder) {
        this.holder = holder;
    }

    @Override
    public int getCount() {
        // Counts the views, or 0 when StringUtils.isNotEmpty rejects the list.
        int size = StringUtils.isNotEmpty(holder.views) ? holder.views.size() : 0;
        return size;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(holder.views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Log.e("info", "instantiateItem");
        // Assumes views and ads line up by index; the loaded image is applied through
        // ImageLoadListener, which also releases the rotation thread for position 0.
        View view = holder.views.get(position);
        AdvertItem ad = holder.ads.get(position);
        if (("image".equals(ad.getType()) || "proxy".equals(ad.getType()))
                && view instanceof AdItemView) {
            AdItemView itemView = (AdItemView) view;
            String imageUrl = ad.getImage();
            DisplayImageOptions options = AdvertUtils.getImageOptions();
            ImageLoader.getInstance().loadImage(imageUrl,options,
            		new ImageLoadListener(this,itemView,position));
        }
        container.addView(view);
        return view;

    }

}
