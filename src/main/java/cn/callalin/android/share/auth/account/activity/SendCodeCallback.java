/*
 * Receives the checkUsername result for RegisterPhoneFragment and moves both outcomes onto the UI
 * thread. Success opens the password fragment, and an error goes to RegisterErrorTask with its
 * code and message. The phone is kept here for both tasks.
 */
package cn.callalin.android.share.auth.account.activity;

import cn.callalin.android.share.auth.account.data.AccountObjectListener;

class SendCodeCallback implements AccountObjectListener {
    final RegisterPhoneFragment fragment;
    final String phone;

    SendCodeCallback(RegisterPhoneFragment fragment, String phone) {
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public void onSuccess(Object object) {
        fragment.activity.runOnUiThread(new ShowPasswordFragmentTask(this));
    }

    @Override
    public void onError(String message, int errorCode) {
        fragment.activity.runOnUiThread(new RegisterErrorTask(this, errorCode, message));
    }
}
