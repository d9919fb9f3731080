/*
 * Grid item click handler that reads the clicked item, which ExamSummaryGridAdapter supplies as
 * the boxed position, and opens that question in ExamSummary by index. Items that are not Integers
 * are ignored.
 */
package com.zenranix.jiakao.android;

import android.view.View;
import android.widget.AdapterView;

class SummaryItemClickListener implements AdapterView.OnItemClickListener {

    final ExamSummary summary;

    SummaryItemClickListener(ExamSummary summary) {
        this.summary = summary;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object object = parent.getItemAtPosition(position);
        if (object != null && object instanceof Integer) {
            int idx = (Integer) object;
            summary.openQuestion(idx);
        }
    }

}
