/*
 * Dialog button listener that starts the login flow through LoginHelper whichever button was
 * pressed, because the which argument is never read.
 */
package com.zenranix.jiakao.android.controller;

import android.content.DialogInterface;

import com.zenranix.jiakao.android.utils.LoginHelper;

class ClearCacheDialogListener implements DialogInterface.OnClickListener {

    final MainController controller;

    ClearCacheDialogListener(MainController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LoginHelper.login();
    }
}
