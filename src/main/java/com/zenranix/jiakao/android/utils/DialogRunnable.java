/*
 * Builds and shows a CommonDialog on the current activity when run, using the texts, cancel
 * behaviour and listeners captured at construction. A DialogListenerAdapter routes the dialog's
 * confirm and cancel events back to this object's listeners.
 */
package com.zenranix.jiakao.android.utils;

import android.content.DialogInterface;

import cn.callalin.android.core.config.AppConfig;
import com.zenranix.jiakao.android.ui.dialog.CommonDialog;
import com.zenranix.jiakao.android.ui.dialog.CommonDialogBuilder;

final class DialogRunnable implements Runnable {
    final String title;
    final String message;
    final String positiveText;
    final boolean cancelable;
    final boolean canceledOnTouchOutside;
    final DialogInterface.OnClickListener positiveListener;
    final DialogInterface.OnClickListener negativeListener;

    DialogRunnable(String title, String message, String positiveText, boolean cancelable, boolean canceledOnTouchOutside, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
    }

    @Override
    public void run() {
        // The adapter is created before the dialog exists, so this holder hands it the dialog once
        // create returns; it is filled before show, so any click can already read it.
        final CommonDialog[] dialogHolder = new CommonDialog[1];

        CommonDialogBuilder builder = new CommonDialogBuilder(AppConfig.currentActivity);
        // Fields are used by position, not by name: title is the positive button text, message the
        // negative button text and positiveText the dialog message, matching how
        // AppUtils.showDialogInternal fills them.
        builder.setPositiveText(title).setNegativeText(message);
        builder.setMessage(positiveText);
        builder.setCancelable(cancelable);
        builder.setCancelOnTouchOutside(canceledOnTouchOutside);
        builder.setListener(new DialogListenerAdapter(this, dialogHolder));

        CommonDialog dialog = builder.create();
        dialogHolder[0] = dialog;
        dialog.show();
    }
}
