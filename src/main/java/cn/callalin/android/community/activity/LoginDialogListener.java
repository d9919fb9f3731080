/*
 * Dialog button handler that dismisses the dialog and opens ActivitySelectLogin. EditTopicActivity
 * is not finished, so it stays on the back stack and the user comes back to the editor after
 * leaving the login screen.
 */
package cn.callalin.android.community.activity;

import android.content.DialogInterface;
import android.content.Intent;

import cn.callalin.android.share.auth.account.activity.ActivitySelectLogin;

class LoginDialogListener implements DialogInterface.OnClickListener {

    final EditTopicActivity activity;

    LoginDialogListener(EditTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();

        Intent intent = new Intent(activity, ActivitySelectLogin.class);
        activity.startActivity(intent);
    }
}
