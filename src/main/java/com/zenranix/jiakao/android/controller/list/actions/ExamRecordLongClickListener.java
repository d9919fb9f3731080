/*
 * On a long press, shows a confirmation dialog with delete and cancel buttons. The dialog's
 * listener is an ExamDeleteConfirmListener bound to the pressed position, so the record is removed
 * only when the user confirms.
 */
package com.zenranix.jiakao.android.controller.list.actions;

import android.view.View;
import android.widget.AdapterView;

import com.zenranix.jiakao.android.ui.dialog.CommonDialogBuilder;
import com.zenranix.jiakao.android.utils.AppUtils;

class ExamRecordLongClickListener implements AdapterView.OnItemLongClickListener {
    final ExamRecordController controller;

    ExamRecordLongClickListener(ExamRecordController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        AppUtils.showToast(controller.list, "科目一、科目四考试记录页长按删除单条考试记录");
        CommonDialogBuilder builder = new CommonDialogBuilder(controller.list);
        builder.setPositiveText("删除");
        builder.setNegativeText("取消");
        builder.setMessage("您确定要删除这次考试记录吗？");
        builder.setListener(new ExamDeleteConfirmListener(this, i));
        builder.create().show();
        // Returning true consumes the long press, so the normal item click does not also fire and
        // open the record.
        return true;
    }
}
