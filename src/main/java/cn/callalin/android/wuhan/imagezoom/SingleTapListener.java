package cn.callalin.android.wuhan.imagezoom;

/**
 * Told of a single tap on an ImageViewTouch.
 */
public interface SingleTapListener {
    void onSingleTap();
}
