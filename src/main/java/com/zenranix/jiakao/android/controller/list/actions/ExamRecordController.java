/*
 * Controls the exam record list. loadRecords rebuilds the shared items list from QuestionDao, one
 * row per record. The click, long-click and clear listeners in this package read and change those
 * same items and call showEmptyView. A result for request code 2001 with RESULT_OK reloads the
 * rows and refreshes the adapter. The controller also sets up the clear button, the screen title
 * and a share action.
 */
package com.zenranix.jiakao.android.controller.list.actions;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import cn.callalin.android.core.utils.StringUtils;

import com.zenranix.jiakao.android.CommonList;
import com.zenranix.jiakao.android.adapter.ListItemData;
import com.zenranix.jiakao.android.controller.list.AdapterListController;
import com.zenranix.jiakao.android.data.ExamRecord;
import com.zenranix.jiakao.android.database.QuestionDao;
import com.zenranix.jiakao.android.utils.AppUtils;
import com.xue.xi.jkbt.R;

import java.util.List;

public class ExamRecordController extends AdapterListController {

    public ExamRecordController(CommonList list, Intent intent) {
        super(list, intent);
    }

    @Override
    protected void loadData() {
        loadRecords();
    }

    /**
     * Clears items first, so reloading does not duplicate rows. Callers must notify the adapter
     * afterwards, as onActivityResult does.
     */
    private void loadRecords() {
        items.clear();
        List<ExamRecord> records = QuestionDao.loadExamRecords();
        if (StringUtils.isNotEmpty(records)) {
            int total = records.size();
            for (int i = 0; i < records.size(); i++) {
                ExamRecord record = records.get(i);
                ListItemData data = new ListItemData();
                data.title = record.getScore() + "分";
                data.subtitle = "用时" + record.getUsedTime() + "  " + record.getDate();
                // Rows are numbered in descending order: with five records, the first row shows
                // "5" and the last shows "1".
                data.indexText = String.valueOf(total - i);
                data.resultVisible = true;
                // 90 is the pass threshold: a score of 90 passes, and 89 does not.
                data.passed = record.getScore() >= 90;

                // Both the item click listener and the delete listener read the record back from
                // the "record" key.
                data.extras.put("record", record);
                items.add(data);
            }
        } else {
            // When there are no records, the list is left empty and the empty image is shown in
            // its place.
            showEmptyView();
        }
    }

    /**
     * This method is package-private so that the listeners can call it. Nothing in this controller
     * makes the list visible again once it has been hidden.
     */
    final void showEmptyView() {
        View emptyView = list.findViewById(R.id.exam_record_empty_image);
        emptyView.setVisibility(View.VISIBLE);
        View listView = list.findViewById(R.id.my_list);
        listView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or any other result code, leaves the list as it is.
        if (requestCode == 2001 && resultCode == Activity.RESULT_OK) {
            loadRecords();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void configureButton(Button clearButton) {
        // Hides this view before the clear button is wired to its confirmation dialog.
        list.findViewById(R.id.fuckshit).setVisibility(View.GONE);
        setupClearButton(clearButton, "您确定要清空所有考试记录吗？", new ExamClearConfirmListener(this));
    }

    @Override
    public String getTitle() {
        return "考试列表";
    }

    @Override
    public AdapterView.OnItemClickListener getItemClickListener() {
        return new ExamRecordItemClickListener(this);
    }

    @Override
    public AdapterView.OnItemLongClickListener getItemLongClickListener() {
        return new ExamRecordLongClickListener(this);
    }

    @Override
    public boolean hasShareAction() {
        // Ignores the superclass result, shows a toast and always reports that a share action
        // exists.
        super.hasShareAction();
        AppUtils.showToast(list, "考试记录分享");
        return true;
    }
}
