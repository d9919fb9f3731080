/*
 * Shared listener for both popup seek bars, told apart by view id. The jump bar moves the current
 * illustration index and updates its label, while the other bar sets the window brightness.
 */
package com.zenranix.jiakao.android;

import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.xue.xi.jkbt.R;

class PopupSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final Illustration illustration;
    final TextView text;
    final WindowManager.LayoutParams params;


    PopupSeekBarListener(Illustration illustration, TextView text, WindowManager.LayoutParams params) {
        this.illustration = illustration;
        this.text = text;
        this.params = params;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar.getId() == R.id.practice_pop_seekbar_jump) {
            illustration.currentIndex = progress;
            // While dragging, page views are rebuilt only on every fourth step (0, 4, 8 and so
            // on); onStopTrackingTouch rebuilds them at the final position.
            if (progress % 4 == 0) {
                illustration.updatePageViews();
            }
            text.setText((illustration.currentIndex + 1) + "/"
                    + illustration.illustrations.size());
        } else {
            // Progress is raised to at least 1, so brightness is never set to 0; for example, 50
            // gives 0.5.
            if (progress < 1)
                progress = 1;
            params.screenBrightness = progress * 1.0F / 100;
            illustration.getWindow().setAttributes(params);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar.getId() == R.id.practice_pop_seekbar_jump) {
            illustration.updatePageViews();
        }
    }

}
