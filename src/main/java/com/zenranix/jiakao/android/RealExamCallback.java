/*
 * Starts Practice in mode 7, flagged as a real exam, with the loaded questions and a fixed page
 * name. It then finishes the Exam1 held by the click listener that created this callback.
 */
package com.zenranix.jiakao.android;

import android.content.Intent;

import com.zenranix.jiakao.android.data.QuestionDataList;

class RealExamCallback implements QuestionsLoadedCallback {

    final RealExamClickListener parent;

    RealExamCallback(RealExamClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onQuestionsLoaded(QuestionDataList questions) {
        Intent intent = new Intent(parent.exam, Practice.class);
        intent.putExtra("__pratice_mode__", 7);
        intent.putExtra("_ReaL_", true);
        intent.putExtra(BaseHeaderActivity.INTENT_PAGE_NAME, "全真模拟考试");
        intent.putExtra("__exam_data_list__", questions);
        parent.exam.startActivity(intent);
        parent.exam.finish();
    }

}
