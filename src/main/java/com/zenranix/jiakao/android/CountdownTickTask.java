/*
 * Updates the exam countdown on each tick and ends the exam when the time runs out. The limit is
 * 2700 seconds (45 minutes) for the normal question style and 1800 seconds (30 minutes) otherwise.
 */
package com.zenranix.jiakao.android;

import android.os.SystemClock;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;

class CountdownTickTask implements Runnable {
    final Practice practice;

    CountdownTickTask(Practice practice) {
        this.practice = practice;
    }

    @Override
    public void run() {
        // Whole seconds since examStartTime, on the same elapsedRealtime clock TimerThread used to
        // set it.
        int elapsed = (int) ((SystemClock.elapsedRealtime() - practice.examStartTime) / 1000);
        if (MyApplication.getInstance().getSettings().isQuestionStyleNormal()) {
            if (elapsed >= 2700) {
                // Clearing timerRunning ends TimerThread's loop; the thread is interrupted and
                // dropped before finishExam runs.
                practice.timerRunning = false;
                if (practice.timerThread != null) {
                    practice.timerThread.interrupt();
                    practice.timerThread = null;
                }
                practice.finishExam();
            } else {
                // For example, 100 seconds elapsed shows 2600 remaining seconds.
                practice.timeButton.setText(JiaKaoMiscUtils.formatMinutesSeconds(2700 - elapsed));
            }
        } else if (elapsed >= 1800) {
            practice.timerRunning = false;
            if (practice.timerThread != null) {
                practice.timerThread.interrupt();
                practice.timerThread = null;
            }
            practice.finishExam();
        } else {
            practice.timeButton.setText(JiaKaoMiscUtils.formatMinutesSeconds(1800 - elapsed));
        }
    }
}
