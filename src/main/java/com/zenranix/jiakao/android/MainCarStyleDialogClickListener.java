/*
 * Dialog button handler that opens the car style selection screen from Main, whichever button was
 * pressed. The intent is built on the application context but started by the Main activity.
 */
package com.zenranix.jiakao.android;

import android.content.DialogInterface;
import android.content.Intent;

import cn.callalin.android.core.config.AppConfig;

class MainCarStyleDialogClickListener implements DialogInterface.OnClickListener {

    final Main mainActivity;

    MainCarStyleDialogClickListener(Main mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(AppConfig.getApplication(), SelectCarStyle.class);
        this.mainActivity.startActivity(intent);
    }
}
