/*
 * Fades an image view in over 500 ms the first time a given URI finishes loading; later loads of
 * the same URI show without animation. The record of seen URIs is a static synchronized list
 * shared by all instances and kept for the life of the process. A null bitmap is ignored and is
 * not recorded.
 */
package cn.callalin.android.jiaxiao.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class RankFadeInImageListener extends SimpleImageLoadingListener {
    static final List<String> loadedUrls = Collections.synchronizedList(new LinkedList());

    RankFadeInImageListener() {
    }

    @Override // com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener, com.nostra13.universalimageloader.core.listener.ImageLoadingListener
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            // The view passed in must be an ImageView.
            ImageView imageView = (ImageView) view;
            boolean firstDisplay = !loadedUrls.contains(imageUri);
            if (firstDisplay) {
                FadeInBitmapDisplayer.animate(imageView, 500);
                loadedUrls.add(imageUri);
            }
        }
    }
}
