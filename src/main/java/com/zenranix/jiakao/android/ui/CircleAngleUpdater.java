/*
 * Turns the three segment counts in the view's progress counter into arc angles in degrees, then
 * invalidates the view so it redraws. When the truncated angles do not add up to 360, each nonzero
 * angle moves one degree toward closing the gap. With a total of zero, the second arc takes the
 * whole circle.
 */
package com.zenranix.jiakao.android.ui;

class CircleAngleUpdater implements Runnable {
    final CircleProgressView view;

    CircleAngleUpdater(CircleProgressView view) {
        this.view = view;
    }

    public void run() {
        if (view.progress.getTotal() > 0) {
            view.arcAngles[0] = (int) (1.0f * view.progress.first / view.progress.getTotal() * 360);
            view.arcAngles[1] = (int) (1.0f * view.progress.second / view.progress.getTotal() * 360);
            view.arcAngles[2] = (int) (1.0f * view.progress.third / view.progress.getTotal() * 360);
            //其它数据角度值相加不等于360时，进行偏移矫正
            int totalAngle = view.arcAngles[0] + view.arcAngles[1] + view.arcAngles[2];
            if (totalAngle != 360) {
                int adjustAngle = 360 - totalAngle;
                // The shift is one degree per nonzero arc, whatever the size of the gap, and zero
                // arcs stay empty so no segment appears from nothing.
                for (int index = 0; index < view.arcAngles.length; index++) {
                    //>0 的数值进行偏移矫正
                    if (view.arcAngles[index] > 0) {
                        //修正后的值
                        view.arcAngles[index] += Math.signum(adjustAngle);
                    }
                }
            }
        } else {
            view.arcAngles[1] = 360;
        }
        view.invalidate();
    }
}
