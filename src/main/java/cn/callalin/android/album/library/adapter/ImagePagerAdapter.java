/*
 * Pages full-screen zoomable views, one per image, and loads each bitmap on a background task.
 * Each view's tag carries its state: the image path while a load may be pending, Boolean.FALSE
 * once destroyed. destroyItem recycles the bitmap only when the tag was Boolean.TRUE. release()
 * stops any further bitmaps being posted.
 */
package cn.callalin.android.album.library.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.callalin.android.album.library.Drawable2;
import cn.callalin.android.album.library.image.MediaStoreQuery;
import cn.callalin.android.album.library.model.ImageData;
import cn.callalin.android.core.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ImagePagerAdapter extends PagerAdapter {

    private List<ImageData> images = new ArrayList<ImageData>();

    Activity activity;
    int screenHeight;

    boolean released = false;

    public ImagePagerAdapter(Activity activity) {
        this.activity = activity;
        // Index 1 of the size array is the height; BitmapLoadRunnable uses it to bound the decode.
        screenHeight = MediaStoreQuery.getScreenSize(this.activity)[1];
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        PhotoView photoView = new PhotoView(activity);
        photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        photoView.setBackgroundColor(Color.BLACK);
        photoView.setAdjustViewBounds(true);
        photoView.setImageResource(Drawable2.default_full_image);

        final ImageData image = images.get(position);

        // The -1 values are MATCH_PARENT for width and height.
        container.addView(photoView, -1, -1);

        photoView.setTag(image.getPath());

        // The load runs through AppConfig.execute, and the placeholder shows until it finishes.
        AppConfig.execute(new BitmapLoadRunnable(this, image, photoView));

        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        PhotoView photoView = (PhotoView) object;
        // The old tag is read before it is overwritten, because it decides the recycle below.
        Object flag = photoView.getTag();

        // Marks the page as gone so a pending load is skipped
        photoView.setTag(Boolean.FALSE);

        container.removeView(photoView);

        Drawable drawable = photoView.getDrawable();
        if (drawable != null) {
            // Assumes the page's drawable is a BitmapDrawable.
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // An identity check: only the Boolean.TRUE tag recycles, and a path tag leaves the
            // bitmap alone.
            if (flag == Boolean.TRUE) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                    Log.e("ESA", " bitmap recycle");
                }
            }
        }
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its view.
        return view == object;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    public void setImages(List<ImageData> images) {
        this.images.clear();
        // Copies without notifying, so it must run before the adapter is set on the pager.
        this.images.addAll(images);
    }

    /**
     * Checked by BitmapLoadRunnable before posting a bitmap; it cannot be undone.
     */
    public void release() {
        this.released = true;
    }

}
