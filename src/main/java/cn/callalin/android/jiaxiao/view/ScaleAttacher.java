package cn.callalin.android.jiaxiao.view;

import android.view.View;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * PhotoView's zoom, pan and tap handling for ScaleView, under the names ScaleView calls.
 */
class ScaleAttacher extends PhotoViewAttacher {

    ScaleAttacher(ImageView imageView) {
        super(imageView);
    }

    void detach() {
        cleanup();
    }

    /** A tap anywhere on the view counts as a click. */
    void setOnClickListener(final View.OnClickListener listener) {
        setOnViewTapListener(listener == null ? null : new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                listener.onClick(view);
            }
        });
    }

    void setOnScaleTapListener(OnScaleTapListener listener) {
        setOnPhotoTapListener(listener);
    }
}
