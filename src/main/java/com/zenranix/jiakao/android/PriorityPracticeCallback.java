/*
 * Once questions are loaded, starts Practice in mode 7 without pure random ordering, passing the
 * list and a fixed page name. It then finishes Exam1 so that screen closes.
 */
package com.zenranix.jiakao.android;

import android.content.Intent;

import com.zenranix.jiakao.android.data.QuestionDataList;

class PriorityPracticeCallback implements QuestionsLoadedCallback {

    final Exam1 exam;

    PriorityPracticeCallback(Exam1 exam) {
        this.exam = exam;
    }

    @Override
    public void onQuestionsLoaded(QuestionDataList questions) {
        Intent intent = new Intent(exam, Practice.class);
        intent.putExtra("__pratice_mode__", 7);
        intent.putExtra("__intent_pure_random__", false);
        intent.putExtra(BaseHeaderActivity.INTENT_PAGE_NAME, "优先考未做题");
        intent.putExtra("__exam_data_list__", questions);
        exam.startActivity(intent);
        exam.finish();
    }

}
