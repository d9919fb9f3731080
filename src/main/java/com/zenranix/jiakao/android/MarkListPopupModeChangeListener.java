/*
 * Switches a mark-list popup between two seek-bar modes when its radio selection changes. The jump
 * option shows the jump seek bar and its hint, and any other option brings back the normal seek
 * bar. The three views are passed in at construction, and only their visibility is changed.
 */
package com.zenranix.jiakao.android;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.xue.xi.jkbt.R;

class MarkListPopupModeChangeListener implements RadioGroup.OnCheckedChangeListener{
    final MainMarkList markList;
    final SeekBar normalSeekBar;
    final SeekBar jumpSeekBar;
    final TextView jumpHintView;

    MarkListPopupModeChangeListener(MainMarkList activity, SeekBar normalSeekBar, SeekBar jumpSeekBar, TextView tvJumpHint) {
        this.markList = activity;
        this.normalSeekBar = normalSeekBar;
        this.jumpSeekBar = jumpSeekBar;
        this.jumpHintView = tvJumpHint;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_pop_jump) {
            this.normalSeekBar.setVisibility(View.INVISIBLE);
            this.jumpSeekBar.setVisibility(View.VISIBLE);
            this.jumpHintView.setVisibility(View.VISIBLE);
            return;
        }
        // Any other checked id, including -1 when the group is cleared, lands here in normal mode.
        // INVISIBLE rather than GONE keeps each view's layout space, so switching modes does not
        // shift the popup's layout.
        this.jumpHintView.setVisibility(View.INVISIBLE);
        this.jumpSeekBar.setVisibility(View.INVISIBLE);
        this.normalSeekBar.setVisibility(View.VISIBLE);
    }
}
