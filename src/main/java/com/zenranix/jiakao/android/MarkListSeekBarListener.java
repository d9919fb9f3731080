/*
 * Serves two seek bars in MainMarkList, told apart by id. The jump bar moves through pages and
 * updates a page label, and any other bar sets the window brightness from its progress.
 */
package com.zenranix.jiakao.android;

import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.xue.xi.jkbt.R;

class MarkListSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final MainMarkList markListActivity;
    final TextView pageIndicator;
    final WindowManager.LayoutParams windowParams;

    MarkListSeekBarListener(MainMarkList markListActivity, TextView pageIndicator, WindowManager.LayoutParams windowParams) {
        this.markListActivity = markListActivity;
        this.pageIndicator = pageIndicator;
        this.windowParams = windowParams;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Releasing the jump bar settles the pager on the last chosen index, which the limited
        // moves made while dragging may have skipped.
        if (seekBar.getId() == R.id.practice_pop_seekbar_jump) {
            this.markListActivity.viewPager.setCurrentItem(this.markListActivity.currentIndex);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar.getId() == R.id.practice_pop_seekbar_jump) {
            this.markListActivity.currentIndex = progress;
            // While dragging, the pager moves only on multiples of 4. Progress 8 moves it, while 9
            // to 11 only update the label.
            if ((this.markListActivity.currentIndex % 4) == 0) {
                this.markListActivity.viewPager.setCurrentItem(this.markListActivity.currentIndex);
            }
            this.pageIndicator.setText((this.markListActivity.currentIndex + 1) + "/" + this.markListActivity.pageViews.size());
            return;
        }
        // Progress is raised to at least 1 so the brightness is never 0; progress 50 gives 0.5.
        if (progress < 1) {
            progress = 1;
        }
        this.windowParams.screenBrightness = (1.0f * ((float) progress)) / 100.0f;
        this.markListActivity.getWindow().setAttributes(this.windowParams);
    }
}
