/*
 * Animates the pull offset of a PullView by a set distance. startUsingDistance arms a Scroller and
 * posts this runnable on the view. Each run feeds the change in scroller X to move as a non-drag
 * step, refreshes the view, and reposts until the scroll ends, keeping mIsAutoScroller true
 * meanwhile.
 */
package com.miravex.choosecar.lib.widget;

import android.widget.Scroller;

class PullView$Flinger implements Runnable{
    final PullView pullView;
    
    private Scroller mScroller;

    private boolean mIsStart;

    private int mLastFlingX;

    public PullView$Flinger(PullView pullview) {
        pullView = pullview;
        
        mScroller = new Scroller(pullview.getContext());
    }

    private void startCommon(){
        pullView.removeCallbacks(this);
    }

    public void run() {
        Scroller scroller = mScroller;
        boolean more = scroller.computeScrollOffset();
        int x = scroller.getCurrX();
        int delta = mLastFlingX - x;
        pullView.move(delta, false);
        pullView.updateView();
        if (more){
            mLastFlingX = x;
            pullView.post(this);
        } else{
            pullView.mIsAutoScroller = false;
            pullView.removeCallbacks(this);
        }
    }

    public void startUsingDistance(int distance, int duration){
        if (distance == 0) {
            // A zero distance becomes -1 so a scroll still runs and its final step still clears
            // mIsAutoScroller.
            distance--;
        }

        startCommon();
        mLastFlingX = 0;
        mScroller.startScroll(0, 0, -distance, 0, duration);
        pullView.mIsAutoScroller = true;
        pullView.post(this);
    }

}
