/*
 * Gesture callbacks for the map image of CutPriceDetailActivity. Only a confirmed single tap acts:
 * it opens MapActivity_ with the offer's city name and dealer address, read at tap time. Every
 * other callback does nothing, and those that return a value return false.
 */
package cn.callalin.bitauto;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.callalin.bitauto.map.MapActivity_;

class CutPriceGestureListener extends GestureDetector.SimpleOnGestureListener {
    private CutPriceDetailActivity detailActivity;
    final CutPriceDetailActivity activity;

    /**
     * Both parameters receive the same activity in CutPriceDetailActivity.initViews.
     */
    CutPriceGestureListener(CutPriceDetailActivity activity, CutPriceDetailActivity detailActivity) {
        super();
        this.activity = activity;
        this.detailActivity = detailActivity;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionevent) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent motionevent) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent motionevent) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionevent) {
    }

    @Override
    public boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionevent) {
    }

    /**
     * GestureDetector calls this only after the double-tap timeout passes without a second tap, so
     * a double tap opens nothing.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionevent) {
        Intent intent = new Intent(activity, MapActivity_.class);
        intent.putExtra("cityName", ((CutPriceDetailActivity) activity).result.getCityName());
        intent.putExtra("dealerAddress", ((CutPriceDetailActivity) activity).result.getDealerAddress());
        activity.startActivity(intent);
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionevent) {
        return false;
    }
}
