/*
 * After confirmation, wipes answer progress in memory and in the database, then redraws the answer
 * views and returns to the first question.
 */
package com.zenranix.jiakao.android;

import android.widget.BaseAdapter;

import com.zenranix.jiakao.android.data.AnswerCard;
import com.zenranix.jiakao.android.data.Question;
import com.zenranix.jiakao.android.database.QuestionDao;
import com.zenranix.jiakao.android.ui.QuestionPanel;
import com.zenranix.jiakao.android.ui.dialog.DialogCallback;

class ClearRecordsConfirmCallback implements DialogCallback {
    final ClearRecordsClickListener host;

    ClearRecordsConfirmCallback(ClearRecordsClickListener host) {
        this.host = host;
    }

    @Override
    public void onConfirm() {
            // Answer cards lose their counts and pass state; questions lose the wrong flag and the
            // chosen answer, where 0 is the unanswered value SubmitExamTask also checks for.
            for (AnswerCard record : host.practice.answerRecords) {
                record.setWrongCount(0);
                record.setTotalCount(0);
                record.setPassed(false);
            }
            for (Question q : host.practice.questions) {
                q.setAnsweredWrong(false);
                q.setUserAnswerMode(0);
            }
            // Only panels the pager currently holds are refreshed here.
            for (QuestionPanel panel : host.practice.panels) {
                panel.refreshQuestion();
            }
            ((BaseAdapter) host.practice.answerGrid.getAdapter()).notifyDataSetChanged();
            QuestionDao.deleteAnswerCards(host.practice.tagId);
            host.practice.updateAnswerCardCounts();
            // On index 0, setCurrentItem(0) would not change the page, so the page is refreshed
            // directly; otherwise the jump flag is set and the pager moves to the first question.
            if (host.practice.currentIndex == 0) {
                host.practice.refreshCurrentPage();
            } else {
                host.practice.jumpedToIndex = true;
                host.practice.viewPager.setCurrentItem(0);
            }
    }

    @Override
    public void onCancel() {

    }
}
