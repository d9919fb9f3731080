/*
 * On click, hides the first given view and shows the second; both are fixed at construction, so
 * repeated clicks leave the same state.
 */
package com.zenranix.jiakao.android;

import android.view.View;

class ToggleVisibilityListener implements View.OnClickListener {
    final Practice practice;
    final View hideView;
    final View showView;

    ToggleVisibilityListener(Practice practice, View hideView, View showView) {
        this.practice = practice;
        this.hideView = hideView;
        this.showView = showView;
    }

    @Override
    public void onClick(View v) {
        hideView.setVisibility(View.GONE);
        showView.setVisibility(View.VISIBLE);
    }
}
