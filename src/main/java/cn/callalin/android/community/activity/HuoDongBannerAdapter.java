/*
 * Supplies the four fixed banner drawables as adapter items and builds a centred ImageView for
 * each position.
 */
package cn.callalin.android.community.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.callalin.android.community.Drawable2;

class HuoDongBannerAdapter extends BaseAdapter {
    private final HuoDongActivity activity;

    HuoDongBannerAdapter(final HuoDongActivity activity) {
        this.activity = activity;
    }

    /**
     * The array length is the item count, so adding a drawable here adds a banner without other
     * changes.
     */
    private int[] bannerResIds = {Drawable2.faxian_banner_01,
                                  Drawable2.faxian_banner_02, Drawable2.faxian_banner_03, Drawable2.faxian_banner_04};

    @Override
    public int getCount() {
        return bannerResIds.length;
    }

    @Override
    public Object getItem(int arg0) {
        // getItem returns the boxed resource id, and getItemId returns the position itself.
        return bannerResIds[arg0];
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        // A new ImageView is built on every call instead of reusing arg1. CENTER_INSIDE scales a
        // banner down to fit but never enlarges it.
        ImageView imageView = new ImageView(arg2.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(bannerResIds[arg0]);
        return imageView;
    }
}
