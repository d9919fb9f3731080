/*
 * Click handler that reads the typed code and shows a toast if it is blank. Otherwise it checks
 * the code with AuthUtils.checkAuthorized and dismisses the dialog only when that check passes.
 */
package com.zenranix.jiakao.android.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

final class AuthCodeClickListener implements View.OnClickListener {
    final EditText input;
    final Context context;
    final Dialog dialog;

    AuthCodeClickListener(EditText input, Context context, Dialog dialog) {
        this.input = input;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String code = this.input.getText().toString();
        if (JiaKaoMiscUtils.isBlank(code)) {
            Toast.makeText(this.context, "\u8f93\u5165\u4e0d\u80fd\u4e3a\u7a7a\uff01", Toast.LENGTH_SHORT).show();
        } else if (AuthUtils.checkAuthorized(code)) {
            Toast.makeText(this.context, "", Toast.LENGTH_SHORT).show();
            this.dialog.dismiss();
        } else {
            // On a failed check only a toast is shown and the dialog stays open for another
            // attempt.
            Toast.makeText(this.context, "", Toast.LENGTH_SHORT).show();
        }
    }
}
