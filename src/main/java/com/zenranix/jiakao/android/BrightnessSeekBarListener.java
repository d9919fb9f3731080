/*
 * Applies the seek bar position to the activity window's screen brightness while dragging, and
 * stores the final position in the app settings when the drag ends.
 */
package com.zenranix.jiakao.android;

import android.view.WindowManager;
import android.widget.SeekBar;

import com.zenranix.jiakao.android.data.MyApplication;

class BrightnessSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final Practice practice;

    BrightnessSeekBarListener(Practice practice) {
        this.practice = practice;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0 is raised to 1 so brightness never reaches 0.0; for example 50 gives 0.5 and
        // 100 gives 1.0.
        if (progress <= 0) {
            progress = 1;
        }
        WindowManager.LayoutParams params = practice.getWindow().getAttributes();
        params.screenBrightness = 1.0f * progress / 100;
        practice.getWindow().setAttributes(params);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Saved only on release, so settings are written once per drag rather than on every
        // progress change.
        MyApplication.getInstance().getSettings().setProgress(seekBar.getProgress());
        MyApplication.getInstance().getSettings().saveAll();
    }
}
