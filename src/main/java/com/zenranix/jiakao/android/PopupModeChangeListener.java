/*
 * Switches the popup between its two modes by visibility. The jump radio button shows the page
 * seek bar and its label and hides the brightness bar, and any other choice does the reverse.
 * INVISIBLE is used rather than GONE, so each hidden control keeps its space and the layout does
 * not shift.
 */
package com.zenranix.jiakao.android;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.xue.xi.jkbt.R;

class PopupModeChangeListener implements RadioGroup.OnCheckedChangeListener {

    final Illustration illustration;
    final SeekBar brightnessBar;
    final SeekBar jumpBar;
    final TextView jumpText;

    PopupModeChangeListener(Illustration illustration, SeekBar brightnessBar, SeekBar jumpBar, TextView jumpText) {
        this.illustration = illustration;
        this.brightnessBar = brightnessBar;
        this.jumpBar = jumpBar;
        this.jumpText = jumpText;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_pop_jump) {
            brightnessBar.setVisibility(View.INVISIBLE);
            jumpBar.setVisibility(View.VISIBLE);
            jumpText.setVisibility(View.VISIBLE);
        } else {
            jumpText.setVisibility(View.INVISIBLE);
            jumpBar.setVisibility(View.INVISIBLE);
            brightnessBar.setVisibility(View.VISIBLE);
        }
    }

}
