/*
 * On confirmation, sets the jump flag and returns the pager to the first question; cancelling
 * leaves the current question as it is.
 */
package com.zenranix.jiakao.android;

import com.zenranix.jiakao.android.ui.dialog.DialogCallback;

class PracticeResetCallback implements DialogCallback {
    final Practice practice;

    PracticeResetCallback(Practice practice) {
        this.practice = practice;
    }

    @Override
    public void onConfirm() {
        practice.jumpedToIndex = true;
        practice.viewPager.setCurrentItem(0);
    }

    @Override
    public void onCancel() {

    }
}
