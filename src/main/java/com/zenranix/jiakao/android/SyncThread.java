/*
 * Moves sync progress toward the activity's targetProgress in rounds. Each round waits on
 * activity.lock until notified, then raises progress by random steps of 1 to 5, sending each value
 * to the handler and the progress bar and sleeping sleepInterval between steps.
 */
package com.zenranix.jiakao.android;

import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;

import java.util.Random;

class SyncThread extends Thread {
    final SyncActivity activity;

    SyncThread(SyncActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Random random = new Random();
        // stopped is checked only between rounds, so a stop takes effect after the next notify.
        while (!activity.stopped) {
            synchronized (activity.lock) {
                try {
                    activity.lock.wait();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Can run up to five past the target. For example, from 40 with target 60 the steps
            // continue while the value is 65 or less.
            for (int i = activity.progress; i <= activity.targetProgress + 5; i += 1 + random.nextInt(5)) {
                // finishNow jumps straight to 100 and is cleared so later rounds step normally.
                if (activity.finishNow) {
                    i = 100;
                    activity.finishNow = false;
                }
                activity.progress = i;
                activity.handler.sendEmptyMessage(activity.progress);
                activity.syncProgress.setProgress(activity.progress);
                JiaKaoMiscUtils.sleep(activity.sleepInterval);
            }
        }
    }
}
