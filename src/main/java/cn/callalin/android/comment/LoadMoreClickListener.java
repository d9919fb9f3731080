/*
 * Handles a tap on the load-more control by showing the footer's loading state and calling the
 * activity's loadRemarks with firstPage, now set to true, lastRemarkId and 25.
 */
package cn.callalin.android.comment;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
    final RemarkActivity activity;

    LoadMoreClickListener(RemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showFooterLoading();
        activity.firstPage = true;
        activity.loadRemarks(activity.firstPage, activity.lastRemarkId, 25);
    }
}
