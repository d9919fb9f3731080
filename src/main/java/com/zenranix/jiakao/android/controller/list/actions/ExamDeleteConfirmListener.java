/*
 * Runs when the user confirms deleting one exam record. It marks the record deleted by id in the
 * database and removes its row from the controller's shared items. It then renumbers the remaining
 * rows, refreshes the adapter, and shows the empty view if no rows remain.
 */
package com.zenranix.jiakao.android.controller.list.actions;

import cn.callalin.android.core.utils.StringUtils;

import com.zenranix.jiakao.android.data.ExamRecord;
import com.zenranix.jiakao.android.database.QuestionDao;
import com.zenranix.jiakao.android.ui.dialog.DialogCallback;

class ExamDeleteConfirmListener implements DialogCallback {
    /**
     * This is the row position captured at long-press time. It is used directly as an index into
     * controller.items, so the list must not change while the dialog is open.
     */
    final int position;
    final ExamRecordLongClickListener outer;

    ExamDeleteConfirmListener(ExamRecordLongClickListener outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        ExamRecord record = (ExamRecord) outer.controller.items.get(position).extras.get("record");
        QuestionDao.markExamDeleted(record.getId());
        outer.controller.items.remove(position);
        int total = outer.controller.items.size();
        // Renumbers with the same descending scheme as loadRecords: with three rows left, their
        // index texts become "3", "2", "1".
        for (int i = 0; i < outer.controller.items.size(); i++) {
            outer.controller.items.get(i).indexText = String.valueOf(total - i);
        }
        outer.controller.adapter.notifyDataSetChanged();
        // The empty view is shown only after the last row is removed.
        if (StringUtils.isEmpty(outer.controller.items)) {
            outer.controller.showEmptyView();
        }
    }

    @Override
    public void onCancel() {
    }
}
