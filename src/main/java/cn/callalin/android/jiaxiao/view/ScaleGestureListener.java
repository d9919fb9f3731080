package cn.callalin.android.jiaxiao.view;

import android.view.ScaleGestureDetector;

/**
 * Hands each pinch step of ScaleGestureHandler to its MatrixAdjuster.
 */
class ScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {
    final ScaleGestureHandler handler;

    ScaleGestureListener(ScaleGestureHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float factor = detector.getScaleFactor();
        if (Float.isNaN(factor) || Float.isInfinite(factor)) {
            return false;
        }
        if (handler.adjuster != null) {
            handler.adjuster.onScale(factor, detector.getFocusX(), detector.getFocusY());
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
