/*
 * Click listener that only calls the question type activity's confirmExit, whichever view was
 * clicked.
 */
package com.zenranix.jiakao.android;

import android.view.View;

class QuestionTypeConfirmClickListener
		implements View.OnClickListener {
	final SelectQuestionType activity;

	QuestionTypeConfirmClickListener(SelectQuestionType activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.confirmExit();
	}
}
