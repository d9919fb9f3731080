/*
 * Runs on the UI thread after a successful username check. It dismisses the dialog, passes the
 * phone to the activity's pending fragment as the phone_number argument, and replaces the title
 * bar content area with that fragment.
 */
package cn.callalin.android.share.auth.account.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import cn.callalin.android.share.ViewIdRes;

class ShowPasswordFragmentTask implements Runnable {
    final SendCodeCallback callback;

    ShowPasswordFragmentTask(SendCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.activity.progressDialog.dismiss();
        FragmentTransaction transaction = callback.fragment.activity.fragmentManager.beginTransaction();
        Bundle args = new Bundle();
        args.putString("phone_number", callback.phone);
        callback.fragment.activity.pendingFragment.setArguments(args);
        transaction.replace(ViewIdRes.abstract_layout_content, callback.fragment.activity.pendingFragment);
        // Adding the transaction to the back stack lets Back pop the view back to the phone
        // fragment.
        transaction.addToBackStack("");
        transaction.commit();
    }
}
