/*
 * Opens the ExamResult screen for a tapped exam record. It passes the record's error count, score,
 * used time and id as intent extras, along with a flag marking that the screen was opened from the
 * exam list, and then shows a toast.
 */
package com.zenranix.jiakao.android.controller.list.actions;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenranix.jiakao.android.ExamResult;
import com.zenranix.jiakao.android.data.ExamRecord;
import com.zenranix.jiakao.android.utils.AppUtils;

class ExamRecordItemClickListener implements AdapterView.OnItemClickListener {
    final ExamRecordController controller;

    ExamRecordItemClickListener(ExamRecordController controller) {
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Reads the record from controller.items by position, not from the adapter. This only
        // works if items and the adapter's rows stay in the same order.
        ExamRecord record = (ExamRecord) controller.items.get(i).extras.get("record");
        Intent intent = new Intent(controller.list, ExamResult.class);
        intent.putExtra("__error_count__", record.getErrorCount());
        intent.putExtra("__exam_result__", record.getScore());
        intent.putExtra("__exam_used_time__", record.getUsedTime());
        // This flag tells the result screen that it was opened from the exam list.
        intent.putExtra("__from_exam_list__", true);
        intent.putExtra("__exam_id__", record.getId());
        controller.list.startActivity(intent);
        AppUtils.showToast(controller.list, "科目一、科目四考试记录页点击查看单条考试记录");
    }
}
