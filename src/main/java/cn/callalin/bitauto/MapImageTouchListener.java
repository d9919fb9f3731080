/*
 * Feeds every touch on the map image into the detail activity's gestureDetector and returns true.
 * The view thus keeps the whole event stream, so the detector sees the down and up events it needs
 * to detect a tap.
 */
package cn.callalin.bitauto;

import android.view.MotionEvent;
import android.view.View;

class MapImageTouchListener implements View.OnTouchListener {
    final CutPriceMapImageListener listener;

    MapImageTouchListener(CutPriceMapImageListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        listener.activity.gestureDetector.onTouchEvent(motionevent);
        return true;
    }
}
