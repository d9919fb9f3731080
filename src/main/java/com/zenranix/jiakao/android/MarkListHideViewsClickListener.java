/*
 * Hides the two given views with setVisibility(8), which is View.GONE, so they stop taking layout
 * space. The activity reference is stored, but a click only touches the two views.
 */
package com.zenranix.jiakao.android;

import android.view.View;

class MarkListHideViewsClickListener implements View.OnClickListener {

    final MainMarkList markListActivity;
    final View firstView;
    final View secondView;

    MarkListHideViewsClickListener(MainMarkList markListActivity, View firstView, View secondView) {
        this.markListActivity = markListActivity;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public void onClick(View v) {
        this.firstView.setVisibility(8);
        this.secondView.setVisibility(8);
    }
}
