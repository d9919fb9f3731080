/*
 * Closes the answer-sheet popup on click; the popup is read from the practice activity at click
 * time.
 */
package com.zenranix.jiakao.android;

import android.view.View;

class DismissAnswerSheetClickListener implements View.OnClickListener {
    final Practice practice;

    DismissAnswerSheetClickListener(Practice practice) {
        this.practice = practice;
    }

    @Override
    public void onClick(View v) {
        practice.answerCardPopup.dismiss();
    }
}
