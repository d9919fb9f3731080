/*
 * Runs when the clear-all dialog is confirmed. It deletes every exam record through QuestionDao
 * and empties the controller's shared items list. It then refreshes the adapter so the rows match,
 * switches to the empty view and shows a toast.
 */
package com.zenranix.jiakao.android.controller.list.actions;

import com.zenranix.jiakao.android.database.QuestionDao;
import com.zenranix.jiakao.android.ui.dialog.DialogCallback;
import com.zenranix.jiakao.android.utils.AppUtils;

class ExamClearConfirmListener implements DialogCallback {
    final ExamRecordController controller;

    ExamClearConfirmListener(ExamRecordController controller) {
        this.controller = controller;
    }

    @Override
    public void onConfirm() {
        QuestionDao.clearExamRecords();
        controller.items.clear();
        controller.adapter.notifyDataSetChanged();
        controller.showEmptyView();
        AppUtils.showToast(controller.list, "科目一、科目四考试记录页点击清空");
    }

    /**
     * Cancelling leaves both the database and the displayed list unchanged.
     */
    @Override
    public void onCancel() {
    }
}
