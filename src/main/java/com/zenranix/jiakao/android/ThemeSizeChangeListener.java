/*
 * Saves the question text size chosen in the size radio group and updates the text sizes of each
 * question panel the pager currently holds.
 */
package com.zenranix.jiakao.android;

import android.widget.RadioGroup;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.UserSettings;
import com.zenranix.jiakao.android.ui.QuestionPanel;
import com.xue.xi.jkbt.R;

class ThemeSizeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final Practice practice;

    ThemeSizeChangeListener(Practice practice) {
        this.practice = practice;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        UserSettings settings = MyApplication.getInstance().getSettings();
        // The three button ids map to sizes 0, 1 and 2. An id matching none of them still saves
        // and refreshes the panels with the size unchanged.
        if (checkedId == R.id.them_size_button_s) {
            settings.setQuestionPanelTextSize(0);
        } else if (checkedId == R.id.them_size_button_m) {
            settings.setQuestionPanelTextSize(1);
        } else if (checkedId == R.id.them_size_button_b) {
            settings.setQuestionPanelTextSize(2);
        }
        settings.saveAll();

        for (QuestionPanel panel : practice.panels) {
            panel.updateTextSizes();
        }
    }
}
