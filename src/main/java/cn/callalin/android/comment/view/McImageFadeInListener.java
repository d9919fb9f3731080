/*
 * Fades an ImageView in the first time a URI finishes loading. It keeps its own static
 * synchronized list, apart from ImageFadeInListener's, so a URI animated there can animate once
 * more here.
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

class McImageFadeInListener extends SimpleImageLoadingListener {
    static final List<String> loadedUris = Collections.synchronizedList(new LinkedList<String>());

    @Override
    public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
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
