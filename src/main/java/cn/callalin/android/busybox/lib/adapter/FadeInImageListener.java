/*
 * Image-loader listener that fades an image in over 500 ms the first time a given URI finishes
 * loading, and shows it without animation on later loads. The record of seen URIs is a static
 * synchronized list shared by every instance.
 */
package cn.callalin.android.busybox.lib.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 淡入动画
 */
class FadeInImageListener extends SimpleImageLoadingListener {

    /**
     * Holds one entry per distinct URI that loaded a bitmap; each lookup scans the list linearly.
     */
    static final List<String> loadedUrls = Collections.synchronizedList(new LinkedList<String>());

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A failed load leaves the URI unrecorded, so a later successful load still fades in.
        if (loadedImage == null) {
            return;
        }

        ImageView imageView = (ImageView) view;
        boolean isFirstDisplay = !loadedUrls.contains(imageUri);

        if (isFirstDisplay) {
            FadeInBitmapDisplayer.animate(imageView, 500);
            loadedUrls.add(imageUri);
        }
    }

}
