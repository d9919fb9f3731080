/*
 * Saves the question background style chosen in the theme radio group, redraws the background of
 * each live question panel and closes the more-options popup.
 */
package com.zenranix.jiakao.android;

import android.widget.RadioGroup;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.UserSettings;
import com.zenranix.jiakao.android.ui.QuestionPanel;
import com.xue.xi.jkbt.R;

class ThemeColorChangeListener implements RadioGroup.OnCheckedChangeListener {
    final Practice practice;

    ThemeColorChangeListener(Practice practice) {
        this.practice = practice;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        UserSettings settings = MyApplication.getInstance().getSettings();
        // The four buttons map to style indexes 0 to 3. An id matching none of them changes
        // nothing, but the settings are still saved and the panels still redrawn.
        switch (checkedId) {
            case R.id.theme_button_old:
                settings.setQuestionMainBgStyleIndex(0);
                break;
            case R.id.theme_button_eyeshield:
                settings.setQuestionMainBgStyleIndex(1);
                break;
            case R.id.theme_button_freshness:
                settings.setQuestionMainBgStyleIndex(2);
                break;
            case R.id.theme_button_beauty:
                settings.setQuestionMainBgStyleIndex(3);
                break;
        }
        settings.saveAll();

        // Only panels the pager currently holds are updated here.
        for (QuestionPanel panel : practice.panels) {
            panel.updateMainBackground();
        }
        practice.moreOptionsPopup.dismiss();
    }
}
