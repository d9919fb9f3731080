/*
 * Fades an ImageView in the first time a URI finishes loading in this process. Later loads of the
 * same URI show at once without animation. The record of seen URIs is a static synchronized list
 * shared by every instance.
 */
package cn.callalin.android.comment.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class ImageFadeInListener extends SimpleImageLoadingListener {
    static final List<String> loadedUris = Collections.synchronizedList(new LinkedList<String>());

    @Override
    public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
        // A null bitmap leaves the URI unrecorded, so a later successful load still fades in.
        if (bitmap != null) {
            ImageView imageView = (ImageView) view;
            boolean firstDisplay = !loadedUris.contains(uri);
            if (firstDisplay) {
                // Fade lasts 500 ms.
                FadeInBitmapDisplayer.animate(imageView, 500);
                loadedUris.add(uri);
            }
        }
    }
}
