/*
 * Runnable that loads the question list, random or not, and wraps it in a QuestionDataList for the
 * callback. It then dismisses the progress dialog, even when no callback is given. The callback
 * runs before the dismiss, so an activity it starts opens while the dialog is still shown.
 */
package com.zenranix.jiakao.android;

import android.app.ProgressDialog;

import com.zenranix.jiakao.android.data.Question;
import com.zenranix.jiakao.android.data.QuestionDataList;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;

import java.util.List;

class LoadQuestionsTask implements Runnable {

    final Exam1 exam;
    final boolean random;
    final QuestionsLoadedCallback callback;
    final ProgressDialog dialog;

    LoadQuestionsTask(Exam1 exam, boolean random, QuestionsLoadedCallback callback, ProgressDialog dialog) {
        this.exam = exam;
        this.random = random;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        List<Question> questions = JiaKaoMiscUtils.loadQuestions(random);
        if (callback != null) {
            callback.onQuestionsLoaded(new QuestionDataList(questions));
        }
        dialog.dismiss();
    }

}
