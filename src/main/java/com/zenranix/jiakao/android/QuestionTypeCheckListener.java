/*
 * Updates the description under the question type radio group. radio1 shows the first library
 * description; any other checked id, including -1 for a cleared group, shows the third.
 */
package com.zenranix.jiakao.android;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.xue.xi.jkbt.R;

class QuestionTypeCheckListener
		implements RadioGroup.OnCheckedChangeListener {
	final SelectQuestionType activity;

	QuestionTypeCheckListener(SelectQuestionType activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		TextView descText = (TextView) this.activity.findViewById(R.id.select_question_text);
		if (checkedId == R.id.radio1) {
			descText.setText(R.string.exam_library_desc_1);
		} else {
			descText.setText(R.string.exam_library_desc_3);
		}
	}
}
