/*
 * Refreshes the activity's list adapter and then hides the top list panel. It touches views, so it
 * has to run on the UI thread.
 */
package com.zenranix.jiakao.android;

import android.view.View;

import com.xue.xi.jkbt.R;

class AdapterRefreshRunnable implements Runnable {
    final SubjectActivity activity;

    AdapterRefreshRunnable(SubjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adapter.notifyDataSetChanged();
        activity.findViewById(R.id.list_top_panel).setVisibility(View.GONE);
    }
}
