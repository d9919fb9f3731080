package cn.callalin.android.wuhan.imagezoom;

/**
 * Told the new zoom scale of an ImageViewTouch; 1 means unzoomed.
 */
public interface OnScaleChangedListener {
    void onScaleChanged(float scale);
}
