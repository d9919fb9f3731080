/*
 * Click listener that only calls the question type activity's saveSelection, whichever view was
 * clicked.
 */
package com.zenranix.jiakao.android;

import android.view.View;

class QuestionTypeAltClickListener
		implements View.OnClickListener {
	final SelectQuestionType activity;

	QuestionTypeAltClickListener(SelectQuestionType activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.saveSelection();
	}
}
