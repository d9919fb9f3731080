/*
 * Broadcast receiver that reacts only to the login-success action. It dismisses and clears any
 * open nickname dialog on Exam1, then refreshes the displayed user info.
 */
package com.zenranix.jiakao.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoginReceiver extends BroadcastReceiver {

    final Exam1 exam;

    LoginReceiver(Exam1 exam) {
        this.exam = exam;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("cn.callalin.android.account.ACTION_LOGIN_SUCCESSFUL")) {
            if (exam.nicknameDialog != null) {
                exam.nicknameDialog.dismiss();
                // Clearing the reference marks the dialog as closed for code that checks it for
                // null.
                exam.nicknameDialog = null;
            }
            exam.refreshUserInfo();
        }
    }

}
