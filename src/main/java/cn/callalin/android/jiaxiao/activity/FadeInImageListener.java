/*
 * Fades in an image the first time its URL finishes loading and records that URL. Later loads of
 * the same URL, such as in a reused row, appear without animation.
 */
package cn.callalin.android.jiaxiao.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class FadeInImageListener extends SimpleImageLoadingListener {

    /**
     * Static, so every instance shares it for the life of the process. This class only adds URLs,
     * so the list grows by one for each distinct loaded URL, and contains scans it linearly.
     */
    static final List<String> animatedUrls = Collections.synchronizedList(new LinkedList<String>());

    @Override
    public void onLoadingComplete(String uri, View view, Bitmap elem) {
        // A failed load with a null bitmap neither animates nor records the URL. The view must be
        // an ImageView, or the cast throws. The fade lasts 500 ms.
        if (elem != null) {
            ImageView imageView = (ImageView) view;
            boolean firstDisplay = !animatedUrls.contains(uri);
            if (firstDisplay) {
                FadeInBitmapDisplayer.animate(imageView, 500);
                animatedUrls.add(uri);
            }
        }
    }
}
