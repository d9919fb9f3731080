/*
 * Runs when the brightness popup closes and either keeps or rolls back what the user changed
 * there, using the BrightnessState it shares. If brightnessFromWindow is set, the window's current
 * brightness and the current page become the saved values, and the brightness is written to
 * settings. Otherwise the saved percent and page are pushed back into the window, both seek bars
 * and the ViewPager.
 */
package com.zenranix.jiakao.android;

import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.zenranix.jiakao.android.data.MyApplication;

class BrightnessDismissListener implements PopupWindow.OnDismissListener{
    final MainMarkList markList;
    final BrightnessState state;
    final WindowManager.LayoutParams windowParams;
    final SeekBar brightnessSeekBar;
    final SeekBar pageSeekBar;

    BrightnessDismissListener(MainMarkList activity, BrightnessState brightnessState, WindowManager.LayoutParams windowParams, SeekBar brightnessSeekBar, SeekBar pageSeekBar) {
        this.markList = activity;
        this.state = brightnessState;
        this.windowParams = windowParams;
        this.brightnessSeekBar = brightnessSeekBar;
        this.pageSeekBar = pageSeekBar;
    }

    @Override
    public void onDismiss() {
        if (this.state.brightnessFromWindow) {
            this.state.pageIndex = this.markList.currentIndex;
            // Window brightness is a 0 to 1 float, so 0.6 becomes 60; the int cast truncates, so
            // 0.657 becomes 65.
            this.state.brightnessPercent = (int) (this.windowParams.screenBrightness * 100);
            MyApplication.getInstance().getSettings().setProgress(this.state.brightnessPercent);
            MyApplication.getInstance().getSettings().saveAll();
        } else {
            this.windowParams.screenBrightness = (this.state.brightnessPercent * 1.0f) / 100;
            this.markList.getWindow().setAttributes(this.windowParams);
            this.brightnessSeekBar.setProgress(this.state.brightnessPercent);
            // The page is restored only when it differs, which avoids a redundant ViewPager jump.
            if (this.markList.currentIndex != this.state.pageIndex) {
                this.markList.currentIndex = this.state.pageIndex;
                this.pageSeekBar.setProgress(this.markList.currentIndex);
                this.markList.viewPager.setCurrentItem(this.markList.currentIndex);
            }
        }
    }
}
