/*
 * Receives gesture results: fling start and velocity, pan deltas, and scaling about a focus point.
 */
package cn.callalin.android.jiaxiao.view;

public interface MatrixAdjuster {
    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onPan(float dx, float dy);

    void onScale(float scaleFactor, float focusX, float focusY);
}
