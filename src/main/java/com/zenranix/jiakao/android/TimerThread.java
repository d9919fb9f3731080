/*
 * Background loop that, about once a second, asks the practice activity to post a countdown update
 * for as long as timerRunning stays true.
 */
package com.zenranix.jiakao.android;

import android.os.SystemClock;

import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;

class TimerThread extends Thread {
    final Practice practice;

    TimerThread(Practice practice) {
        super();
        this.practice = practice;
    }

    @Override
    public void run() {
            // -1 marks an exam that has not started; if a start time is already set it is kept, so
            // the countdown continues instead of restarting.
            if (practice.examStartTime == -1L) {
                practice.examStartTime = SystemClock.elapsedRealtime();
                practice.examStartRealTime = System.currentTimeMillis();
            }

            while (practice.timerRunning) {
                try {
                    JiaKaoMiscUtils.sleep(1000L);
                    // Checked again after sleeping, so no update is posted once the timer was
                    // stopped during the sleep. Exceptions are printed and the loop goes on.
                    if (practice.timerRunning) {
                        practice.postUpdate();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
    }
}
