package cn.callalin.android.wuhan.imagezoom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoView;

/**
 * Zoomable image view (built on PhotoView) whose display type says how the image first fits the
 * view.
 */
public class ImageViewTouchBase extends PhotoView {

    public enum DisplayType {
        NONE, FIT_TO_SCREEN, FIT_IF_BIGGER
    }

    public ImageViewTouchBase(Context context) {
        super(context);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayType(DisplayType type) {
        if (type == DisplayType.NONE) {
            setScaleType(ImageView.ScaleType.CENTER);
        } else if (type == DisplayType.FIT_IF_BIGGER) {
            setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }

    /**
     * Back to the unzoomed scale.
     */
    public void resetZoom() {
        if (getDrawable() != null) {
            setScale(getMinimumScale(), false);
        }
    }
}
