/*
 * Shows on the SyncActivity when the last synchronization happened. With a date, the day text gets
 * month and day and the hour text gets the time. With no date, it says data was never synced and
 * hides the hour text.
 */
package com.zenranix.jiakao.android;

import android.view.View;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.synchronization.SynchronizationManager;

import java.util.Date;

class RefreshRunnable implements Runnable {
    final SyncActivity activity;

    RefreshRunnable(SyncActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Date date = SynchronizationManager.getInstance().getLastSyncDate();
        activity.progressTipsText.setVisibility(View.VISIBLE);
        if (date != null) {
            String dateText = StringUtils.formatDate(date, "MM月dd日");
            // HH gives the 24-hour clock, so a sync at 9:05 in the evening shows as 21:05.
            String timeText = StringUtils.formatDate(date, "HH:mm");
            activity.dayText.setText(dateText);
            activity.hourText.setText(timeText);
        } else {
            activity.dayText.setText("从未同步数据");
            // Nothing here makes the hour text visible again, so a later run that finds a date
            // leaves it hidden.
            activity.hourText.setVisibility(View.GONE);
        }
    }
}
