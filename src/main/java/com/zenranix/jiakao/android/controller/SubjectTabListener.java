/*
 * Maps the checked subject tab to MainController.currentSubjectIndex, shows that child in
 * subjectSwitcher and saves the index in settings, with a toast for each tab. Only tabs 1 and 4
 * change the question style, setting it to 100 and 200 respectively.
 */
package com.zenranix.jiakao.android.controller;

import android.widget.RadioGroup;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.utils.AppUtils;
import cn.callalin.android.core.config.AppConfig;
import com.xue.xi.jkbt.R;

class SubjectTabListener implements RadioGroup.OnCheckedChangeListener {
    final MainController owner;

    SubjectTabListener(MainController owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.rg_subject_1) {
            MyApplication.getInstance().getSettings().setQuestionStyle(100);
            owner.currentSubjectIndex = 0;
            AppUtils.showToast(AppConfig.currentActivity, "科目一首页展示量");
        } else if (checkedId == R.id.rg_subject_2) {
            owner.currentSubjectIndex = 1;
            AppUtils.showToast(AppConfig.currentActivity, "科目二首页展示量");
        } else if (checkedId == R.id.rg_subject_3) {
            owner.currentSubjectIndex = 2;
            AppUtils.showToast(AppConfig.currentActivity, "科目三首页展示量");
        } else if (checkedId == R.id.rg_subject_4) {
            owner.currentSubjectIndex = 3;
            AppUtils.showToast(AppConfig.currentActivity, "科目四首页展示量");
            MyApplication.getInstance().getSettings().setQuestionStyle(200);
        } else {
            owner.currentSubjectIndex = 4;
            AppUtils.showToast(AppConfig.currentActivity, "拿本页面展示量");
        }
        // For example, checking rg_subject_3 shows switcher child 2 and stores 2 as the current
        // subject.
        owner.subjectSwitcher.setDisplayedChild(owner.currentSubjectIndex);
        MyApplication.getInstance().getSettings().setCurrentSubject(owner.currentSubjectIndex);
    }
}
