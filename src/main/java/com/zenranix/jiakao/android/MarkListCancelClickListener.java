/*
 * Cancel button of the MainMarkList popup. It sets brightnessFromWindow to false in the shared
 * BrightnessState, then dismisses the popup.
 */
package com.zenranix.jiakao.android;

import android.view.View;

class MarkListCancelClickListener implements View.OnClickListener {

    final MainMarkList markListActivity;
    final BrightnessState popupState;

    MarkListCancelClickListener(MainMarkList markListActivity, BrightnessState popupState) {
        this.markListActivity = markListActivity;
        this.popupState = popupState;
    }

    @Override
    public void onClick(View v) {
        this.popupState.brightnessFromWindow = false;
        this.markListActivity.popupWindow.dismiss();
    }
}
