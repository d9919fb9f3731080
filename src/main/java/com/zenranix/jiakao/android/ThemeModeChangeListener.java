/*
 * Switches the question panel style between 1 and 0 from the mode radio group. Each switch saves
 * the choice, shows or hides the theme colour panel in the more-options popup, and restyles the
 * activity and each live panel.
 */
package com.zenranix.jiakao.android;

import android.view.View;
import android.widget.RadioGroup;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.UserSettings;
import com.zenranix.jiakao.android.ui.QuestionPanel;
import com.xue.xi.jkbt.R;

class ThemeModeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final Practice practice;

    ThemeModeChangeListener(Practice practice) {
        this.practice = practice;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        UserSettings settings = MyApplication.getInstance().getSettings();
        // Style 1 shows the theme panel and style 0 hides it. The order of applyMoreOptionsTheme
        // relative to the visibility change differs between the two branches.
        if (checkedId == R.id.them_mode_button_d) {
            settings.setQuestionPanelStyle(1);
            settings.saveAll();
            practice.applyMoreOptionsTheme();
            View contentView = practice.moreOptionsPopup.getContentView();
            if (contentView != null) {
                contentView.findViewById(R.id.theme_panel).setVisibility(View.VISIBLE);
            }
        } else if (checkedId == R.id.them_mode_button_n) {
            settings.setQuestionPanelStyle(0);
            settings.saveAll();
            View contentView = practice.moreOptionsPopup.getContentView();
            if (contentView != null) {
                contentView.findViewById(R.id.theme_panel).setVisibility(View.GONE);
            }
            practice.applyMoreOptionsTheme();
        }
        // Runs for any checked id, including an id that matches neither button.
        practice.applyTheme();
        for (QuestionPanel panel : practice.panels) {
            panel.applyOptionStyles();
        }
    }
}
