/*
 * Animation loop for the sync arc. It waits on the view's lock until setProgress or detach
 * notifies it. It then steps animatedProgress by 2 degrees every 20 ms toward the target, capped
 * at the sweep angle, and posts a redraw each step. It stops looping once the view stops running
 * or the target reaches the full sweep.
 */
package com.zenranix.jiakao.android.ui;

import cn.callalin.android.core.utils.StringUtils;

class SyncProgressThread extends Thread {
    final SyncProgressView view;

    SyncProgressThread(SyncProgressView view) {
        this.view = view;
    }

    @Override
    public void run() {
        while (view.running && view.progress < view.sweepAngle) {
            synchronized (view.lock) {
                try {
                    view.lock.wait();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Starting at the last drawn value means each wake-up animates only the new part of
            // the arc.
            for (int k = view.animatedProgress; k < view.progress + 2; k += 2) {
                view.animatedProgress = Math.min(k, view.sweepAngle);
                view.handler.sendEmptyMessage(0);
                StringUtils.sleep(20L);
            }
        }
    }
}
