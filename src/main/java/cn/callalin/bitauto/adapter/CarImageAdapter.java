/*
 * Shows a grid of car images. Each cell rewrites its item's URL through
 * ImageLoaderHelper.replaceImageIndex with index 4, then loads it through Universal Image Loader.
 * One placeholder drawable covers loading, an empty URL and failure, and images are cached in
 * memory and on disk. Cells are recycled through an ImageViewHolder kept as the view tag.
 */
package cn.callalin.bitauto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.callalin.android.wuhan.adapter.ListDataAdapter;
import cn.callalin.bitauto.DrawableResourceIds;
import cn.callalin.bitauto.LayoutResources;
import cn.callalin.bitauto.ViewIdRes;
import cn.callalin.bitauto.data.CarImageEntity;
import cn.callalin.bitauto.util.ImageLoaderHelper;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CarImageAdapter extends ListDataAdapter<CarImageEntity> {

    /**
     * Built once per adapter and shared by every cell, so all loads use the same placeholder and
     * cache settings.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(DrawableResourceIds.bitauto_img_03)
            .showImageForEmptyUri(DrawableResourceIds.bitauto_img_03).showImageOnFail(DrawableResourceIds.bitauto_img_03).cacheInMemory(true)
            .cacheOnDisk(true).build();

    public CarImageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder;
        if (convertView == null) {
            holder = new ImageViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(LayoutResources.bitauto_cxk_cx_image_grid_item, null);
            holder.imageView = (ImageView) convertView.findViewById(ViewIdRes.imageView);

            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }

        // CutPriceAdapter's thumbnails use the same rewrite with the same index.
        String fixedUrl = ImageLoaderHelper.replaceImageIndex(getItem(position).getUrl(), 4);

        // The loader binds the request to this ImageView, so a recycled cell's new load takes over
        // from its earlier one.
        ImageLoader.getInstance().displayImage(fixedUrl, holder.imageView, displayOptions);

        return convertView;
    }

}
