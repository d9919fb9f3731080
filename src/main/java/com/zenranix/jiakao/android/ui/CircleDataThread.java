/*
 * Background animation that feeds the view's progress counter step by step toward the target
 * counts in data. After each step it posts a message to the view's handler, so the angles are
 * recomputed on the handler's thread. The per-step sleep spreads the view's animationTime over the
 * first plus second count, and falls back to 100 ms when that sum is zero.
 */
package com.zenranix.jiakao.android.ui;

import cn.callalin.android.core.utils.StringUtils;

class CircleDataThread extends Thread {
    final CircleProgressView view;
    final SegmentCounter data;

    CircleDataThread(CircleProgressView view, SegmentCounter data) {
        this.view = view;
        this.data = data;
    }

    public void run() {
        long sleepTime = 100;
        int totalStep = data.getSecond() + data.getFirst();
        if (totalStep > 0) {
            sleepTime = view.animationTime / totalStep;
        }

        view.animating = true;
        view.arcAngles = new int[3];
        if (view.progress == null) {
            view.progress = new SegmentCounter();
        } else {
            view.progress.reset();
        }
        // The total is fixed at the final sum before the loop, so angles grow from zero toward
        // their final share.
        view.progress.setTotal(data.getSum());
        // Steps run from 1 to first plus second. For example, first=3 and second=2 set first to
        // 1..3 and then second to 1..2.
        for (int i = 1; i <= data.getSum() - data.getThird(); i++) {
            if (i <= data.getFirst()) {
                view.progress.setFirst(i);
            } else if (i <= (data.getFirst() + data.getSecond())) {
                view.progress.setSecond(i - data.getFirst());
            } else {
                view.progress.setThird(i - data.getFirst() - data.getSecond());
            }
            view.handler.sendEmptyMessage(1);
            StringUtils.sleep(sleepTime);
        }
        view.animating = false;
    }
}
