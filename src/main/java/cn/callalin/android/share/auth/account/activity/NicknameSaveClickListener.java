/*
 * Checks the nickname typed into a dialog. A valid name is copied into the activity's nickname
 * field and label, and then the dialog closes. A blank or over-long name shows a toast, and the
 * dialog stays open so the user can retry.
 */
package cn.callalin.android.share.auth.account.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class NicknameSaveClickListener implements View.OnClickListener {
    final ActivityAccount activity;
    final EditText nicknameField;
    final Dialog dialog;

    NicknameSaveClickListener(ActivityAccount activity, EditText editText, Dialog dialog) {
        this.activity = activity;
        this.nicknameField = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The raw text is stored on the activity before it is checked. After the over-length case,
        // activity.nickname therefore still holds the rejected text.
        this.activity.nickname = this.nicknameField.getText().toString();
        // Blank input clears the nickname; more than 12 characters is rejected
        if (this.activity.nickname.trim().length() == 0) {
            // Blank input, for example three spaces, trims to length 0 and is stored as null.
            this.activity.nickname = null;
            Toast.makeText(this.activity, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u6635\u79f0\uff01", 0).show();
        } else if (this.activity.nickname.trim().length() > 12) {
            Toast.makeText(this.activity, "\u6635\u79f0\u4e0d\u80fd\u5927\u4e8e12\u4e2a\u5b57\u7b26\uff01", 0).show();
        } else {
            // The length checks use the trimmed text, but the untrimmed text is shown. For
            // example, "  ab  " trims to length 2, passes, and is displayed with its spaces.
            this.activity.nameView.setText(this.activity.nickname);
            this.dialog.dismiss();
        }
    }
}
