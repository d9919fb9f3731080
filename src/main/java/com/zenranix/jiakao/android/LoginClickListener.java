/*
 * Click handler that opens the account library's login screen in login mode rather than
 * registration mode, set through the is_login and is_register extras.
 */
package com.zenranix.jiakao.android;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.share.auth.account.activity.ActivityLogin;

class LoginClickListener implements View.OnClickListener {

    final Exam1 exam;

    LoginClickListener(Exam1 exam) {
        this.exam = exam;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(exam, ActivityLogin.class);
        intent.putExtra("is_login", true);
        intent.putExtra("is_register", false);
        exam.startActivity(intent);
    }

}
