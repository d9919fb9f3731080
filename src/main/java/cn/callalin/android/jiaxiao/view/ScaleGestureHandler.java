/*
 * Adds pinch detection to TouchGestureBase: each touch event goes to a ScaleGestureDetector first,
 * then to the base handling; isScaling reports a pinch in progress.
 */
package cn.callalin.android.jiaxiao.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

@TargetApi(8)
class ScaleGestureHandler extends TouchGestureBase {

    /**
     * Created by the field initializer, so it exists before the constructor builds the detector.
     */
    private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureListener(this);
    private final ScaleGestureDetector scaleDetector;

    public ScaleGestureHandler(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    @Override
    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    @Override
    public boolean handleTouch(MotionEvent ev) {
        scaleDetector.onTouchEvent(ev);
        return super.handleTouch(ev);
    }
}
