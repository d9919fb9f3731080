/*
 * Deferred form of setting layout params on MainPratice's dropdownLine. The params are captured at
 * construction and applied only when run.
 */
package com.zenranix.jiakao.android;

import android.widget.LinearLayout;

class LayoutParamsRunnable implements Runnable{
    final MainPratice activity;
    final LinearLayout.LayoutParams params;

    LayoutParamsRunnable(MainPratice activity, LinearLayout.LayoutParams params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void run() {
        this.activity.dropdownLine.setLayoutParams(this.params);
    }
}
