/*
 * Confirmation callback for the clear-all-wrong-questions dialog. On confirm it deletes the
 * wrong-question records, then zeroes every row count in the owning list, and it shows a toast
 * only in the normal question style.
 */
package com.zenranix.jiakao.android.controller.list.actions;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.database.QuestionDao;
import com.zenranix.jiakao.android.ui.dialog.DialogCallback;
import com.zenranix.jiakao.android.utils.AppUtils;

class ClearWrongListener implements DialogCallback {
    final WrongQuestionController owner;

    ClearWrongListener(WrongQuestionController owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        QuestionDao.clearWrongQuestions();
        owner.clearCounts();
        if (MyApplication.getInstance().getSettings().isQuestionStyleNormal()) {
            AppUtils.showToast(owner.list, "科目一错题练习页清空");
        }
    }

    /**
     * Cancelling leaves both the records and the row counts untouched.
     */
    @Override
    public void onCancel() {

    }
}
