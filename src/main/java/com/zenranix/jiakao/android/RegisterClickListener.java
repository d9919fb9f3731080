/*
 * Click handler that opens the account library's registration screen from Exam1 with no extras.
 */
package com.zenranix.jiakao.android;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.share.auth.account.activity.ActivityRegister;

class RegisterClickListener implements View.OnClickListener {

    final Exam1 exam;

    RegisterClickListener(Exam1 exam) {
        this.exam = exam;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(exam, ActivityRegister.class);
        exam.startActivity(intent);
    }

}
