/*
 * Dialog button handler that starts the Exam1 activity from the activity AppConfig currently
 * records. It ignores the dialog and the button pressed, and the constructor argument is not kept.
 */
package com.zenranix.jiakao.android.controller;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenranix.jiakao.android.Exam1;

import cn.callalin.android.core.config.AppConfig;

class StartExamListener implements DialogInterface.OnClickListener {
    StartExamListener(MainGridItemClickListener mainGridItemClickListener) {
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppConfig.currentActivity.startActivity(new Intent(AppConfig.currentActivity, Exam1.class));
    }
}
