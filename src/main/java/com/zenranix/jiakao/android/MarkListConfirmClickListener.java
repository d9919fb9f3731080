/*
 * Confirm button of the MainMarkList popup. It sets brightnessFromWindow to true in the shared
 * BrightnessState before dismissing, so the flag is already set when the popup closes.
 */
package com.zenranix.jiakao.android;

import android.view.View;

class MarkListConfirmClickListener implements View.OnClickListener {

    final MainMarkList markListActivity;
    final BrightnessState popupState;

    MarkListConfirmClickListener(MainMarkList markListActivity, BrightnessState popupState) {
        this.markListActivity = markListActivity;
        this.popupState = popupState;
    }

    @Override
    public void onClick(View v) {
        this.popupState.brightnessFromWindow = true;
        this.markListActivity.popupWindow.dismiss();
    }
}
