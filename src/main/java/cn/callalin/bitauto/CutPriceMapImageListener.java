/*
 * Shows or hides mapImageView based on the static-map load started in loadMap. The view stays
 * visible only when loading completes with a bitmap larger than one pixel in both width and
 * height. In that case touches are routed through MapImageTouchListener to the gesture detector.
 * Cancelled, failed, null or tiny results hide the view.
 */
package cn.callalin.bitauto;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class CutPriceMapImageListener extends SimpleImageLoadingListener {
    final CutPriceDetailActivity activity;

    CutPriceMapImageListener(CutPriceDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onLoadingCancelled(String s, View view) {
        activity.mapImageView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        if (bitmap != null) {
            // A bitmap one pixel high or wide counts as no map: a 1×300 bitmap is hidden and a 2×2
            // bitmap is shown.
            if (bitmap.getHeight() <= 1 || bitmap.getWidth() <= 1) {
                activity.mapImageView.setVisibility(View.GONE);
            } else {
                activity.mapImageView.setVisibility(View.VISIBLE);
                activity.mapImageView.setImageBitmap(bitmap);
                activity.mapImageView.setOnTouchListener(new MapImageTouchListener(this));
            }
        } else {
            activity.mapImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failreason) {
        activity.mapImageView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingStarted(String s, View view) {
    }
}
