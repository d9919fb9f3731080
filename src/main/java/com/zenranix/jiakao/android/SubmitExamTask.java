/*
 * Grades a finished exam and stores it. Each question is scored, right and wrong answers are
 * recorded per question, and one exam record is inserted. The database is then closed and the
 * record is synced to a server. Results go back to Practice through examId and postedToServer, and
 * the progress dialog is dismissed at the end.
 */
package com.zenranix.jiakao.android;

import android.app.ProgressDialog;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.Question;
import com.zenranix.jiakao.android.database.QuestionDao;
import com.zenranix.jiakao.android.database.QuestionDatabase;
import com.zenranix.jiakao.android.utils.AppUtils;
import com.zenranix.jiakao.android.utils.ExamRecordSyncer;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;

import java.util.LinkedList;
import java.util.List;

import cn.callalin.android.core.config.AppConfig;

class SubmitExamTask implements Runnable {
    final Practice practice;
    /**
     * A raw list whose elements are cast to Question in run.
     */
    final List questions;
    final long startTime;
    final long endTime;
    final ProgressDialog progressDialog;

    SubmitExamTask(Practice practice, List questions, long startTime, long endTime, ProgressDialog progressDialog) {
        this.practice = practice;
        this.questions = questions;
        this.startTime = startTime;
        this.endTime = endTime;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
            int correctCount = 0;
            List<Integer> correctIds = new LinkedList<Integer>();
            List<Integer> wrongIds = new LinkedList<Integer>();
            List<Integer> questionIds = new LinkedList<Integer>();
            List<String> orderStrings = new LinkedList<String>();
            List<Integer> userAnswers = new LinkedList<Integer>();

            // A user answer of 0 means unanswered, which counts as neither right nor wrong. Every
            // question, answered or not, still adds one entry to the id, user-answer and order
            // lists, so those three lists stay aligned with one entry per question.
            for (Object obj : questions) {
                Question q = (Question) obj;
                questionIds.add(q.getQuestionId());
                if (q.getUserAnswerMode() != 0) {
                    if (q.getUserAnswerMode() == q.getAnswerIndex()) {
                        correctIds.add(q.getQuestionId());
                        QuestionDao.recordRightAnswer(q.getQuestionId(), q.getChapterId(), true);
                        correctCount++;
                    } else {
                        // A wrong answer also flags the question in memory, in addition to marking
                        // it wrong in the database.
                        q.setFlagged(true);
                        QuestionDao.markWrongQuestion(q.getQuestionId(), q.getChapterId(), true);
                        wrongIds.add(q.getQuestionId());
                    }
                }
                userAnswers.add(q.getUserAnswerMode());
                orderStrings.add(q.getAnswerOrderString());
            }

            // Outside the normal question style, the stored score is twice the correct count; for
            // example, 45 correct is stored as 90.
            int finalCorrectCount = MyApplication.getInstance().getSettings().isQuestionStyleNormal() ? correctCount : correctCount * 2;

            String correctStr = JiaKaoMiscUtils.joinIntegers(correctIds);
            String wrongStr = JiaKaoMiscUtils.joinIntegers(wrongIds);
            String allIds = JiaKaoMiscUtils.joinIntegers(questionIds);
            String userAnswerStr = JiaKaoMiscUtils.joinIntegers(userAnswers);
            String orderStr = JiaKaoMiscUtils.joinStrings(orderStrings);

            practice.examId = QuestionDao.insertExamRecord(
                    startTime, endTime,
                    wrongStr, correctStr, allIds,
                    userAnswerStr, orderStr, finalCorrectCount,
                    AppUtils.getKemuStyle(), null);

            // Right after the insert, the database helpers are switched to close after use and are
            // closed now; the sync call receives only the examId.
            QuestionDatabase.setAutoClose(true);
            QuestionDatabase.releaseDatabase();
            QuestionDao.setCloseAfterUse(true);
            QuestionDao.closeIfNeeded();

            // The sync result is kept on Practice; ExamEndDismissListener later passes it to the
            // result screen as lastPosted.
            practice.postedToServer = ExamRecordSyncer.syncExamRecord(practice.examId);

            // The dismiss is posted to the UI thread, whether or not the sync succeeded, and skipped
            // once the activity is finishing.
            if (!practice.isFinishing() && progressDialog.isShowing()){
                AppConfig.post(new DismissSubmitDialogTask(this));
            }
    }
}
