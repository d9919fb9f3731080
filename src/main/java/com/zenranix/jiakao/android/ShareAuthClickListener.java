/*
 * Click handler that starts QZone authorization through the account manager with no callback, so
 * the result is not reported back here.
 */
package com.zenranix.jiakao.android;

import android.view.View;

import cn.callalin.android.share.auth.AccountManager;
import cn.callalin.android.share.auth.AuthCallback;

class ShareAuthClickListener implements View.OnClickListener {

    final Exam1 exam;

    ShareAuthClickListener(Exam1 exam) {
        this.exam = exam;
    }

    @Override
    public void onClick(View view) {
        AccountManager.getInstance().authorizeQZone((AuthCallback) null);
    }

}
