/*
 * Reacts to the auto-remove checkbox on the wrong-question page. It resets the right-answer
 * streak, stores the new on/off state in the user settings, and asks the owning controller to
 * switch its on/off panels.
 */
package com.zenranix.jiakao.android.controller.list.actions;

import android.widget.CompoundButton;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.UserSettings;
import com.zenranix.jiakao.android.database.QuestionDao;
import com.zenranix.jiakao.android.utils.AppUtils;
import cn.callalin.android.core.ui.UiHelper;

class AutoRemoveCheckListener implements CompoundButton.OnCheckedChangeListener {
    final WrongQuestionController owner;

    AutoRemoveCheckListener(WrongQuestionController owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The streak is reset on every toggle, whether the box is being checked or unchecked.
        QuestionDao.resetRightStreak();

        UserSettings userSettings = MyApplication.getInstance().getSettings();
        userSettings.setEnableAutoRemoveErrorQuestion(isChecked);
        userSettings.saveAll();
        // false means the checkbox already shows the user's choice, so only the panels and the
        // count label are refreshed, not the checkbox itself.
        owner.refreshAutoRemoveView(false);
        if (isChecked) {
            UiHelper.showToast("已设置为做对" + userSettings.getMinLianxuRightCount() + "次后移除错题");
            AppUtils.showToast(owner.list, "科目一错题练习页开启自动移除错题");
        }
    }
}
