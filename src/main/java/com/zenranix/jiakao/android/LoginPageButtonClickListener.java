/*
 * Handles the button on the last intro page: a tap opens the main screen through the adapter's
 * Login activity.
 */
package com.zenranix.jiakao.android;

import android.view.View;

class LoginPageButtonClickListener implements View.OnClickListener {

    final LoginPagerAdapter pagerAdapter;

    LoginPageButtonClickListener(LoginPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void onClick(View v) {
        this.pagerAdapter.loginActivity.startMainActivity();
    }
}
