/*
 * Closes the answer-sheet popup on click, reading it from the practice activity at click time, the
 * same as DismissAnswerSheetClickListener.
 */
package com.zenranix.jiakao.android;

import android.view.View;

class DismissAnswerSheetClickListenerAlt implements View.OnClickListener {
    final Practice practice;

    DismissAnswerSheetClickListenerAlt(Practice practice) {
        this.practice = practice;
    }

    @Override
    public void onClick(View v) {
        practice.answerCardPopup.dismiss();
    }
}
