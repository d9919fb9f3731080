/*
 * When the exam-end dialog closes, packs the exam outcome into an Intent, opens the ExamResult
 * screen and finishes the practice activity. Used time, result and error count come from the
 * constructor; questions, start time, server-post flag and exam id are read from Practice at
 * dismiss time.
 */
package com.zenranix.jiakao.android;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenranix.jiakao.android.data.QuestionDataList;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;

class ExamEndDismissListener implements DialogInterface.OnDismissListener {
    final Practice practice;
    final int usedSeconds;
    final int result;
    final int errorCount;

    ExamEndDismissListener(Practice practice, int usedSeconds, int result, int errorCount) {
        this.practice = practice;
        this.usedSeconds = usedSeconds;
        this.result = result;
        this.errorCount = errorCount;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
            // Wraps the questions so the whole list travels as a single Intent extra.
            QuestionDataList list = new QuestionDataList(practice.questions);

            Intent intent = new Intent(practice, ExamResult.class);
            // Used time is sent already formatted, not as raw seconds.
            intent.putExtra("__exam_used_time__", JiaKaoMiscUtils.formatMinutesSeconds(usedSeconds));
            intent.putExtra("__exam_start_time__", practice.examStartTime);
            intent.putExtra("__exam_result__", result);
            intent.putExtra("__question_data_list__", list);
            intent.putExtra("__error_count__", errorCount);
            intent.putExtra("lastPosted", practice.postedToServer);
            intent.putExtra("__exam_id__", practice.examId);

            // Finishing removes the practice screen, so going back from the result screen does not
            // return to the exam.
            practice.startActivity(intent);
            practice.finish();
    }
}
