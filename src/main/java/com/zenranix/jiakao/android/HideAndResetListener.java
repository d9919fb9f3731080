/*
 * On click, hides the given view, clears the sliding-tip flag and then lets the activity decide
 * whether to show its share tips.
 */
package com.zenranix.jiakao.android;

import android.view.View;

class HideAndResetListener implements View.OnClickListener {
    final Practice practice;
    final View view;

    HideAndResetListener(Practice practice, View view) {
        this.practice = practice;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.setVisibility(View.GONE);
        practice.slidingTipShown = false;
        practice.maybeShowShareTips();
    }
}
