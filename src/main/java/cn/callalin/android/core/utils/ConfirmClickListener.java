/*
 * Handles the confirm button: it strips the hyphens from the number in contact.right, places the
 * call through PhoneCallManager with the given tag, dismisses the dialog, and then reports
 * onConfirm to the listener if one is set.
 */
package cn.callalin.android.core.utils;

import android.app.Dialog;
import android.view.View;

import cn.callalin.android.core.call.PhoneCallManager;

class ConfirmClickListener implements View.OnClickListener {
    final Pair contact;
    final AdUtils adUtils;
    final Dialog dialog;
    final String tag;

    ConfirmClickListener(AdUtils adUtils, Pair contact, String tag, Dialog dialog) {
        this.adUtils = adUtils;
        this.contact = contact;
        this.tag = tag;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // Because contact is a raw Pair, right must hold a String or this cast throws; for
        // example, "400-123-4567" is dialed as "4001234567".
        PhoneCallManager.getInstance().callPhone(((String) this.contact.right).replace("-", ""), this.tag);
        this.dialog.dismiss();
        if (this.adUtils.listener != null) {
            this.adUtils.listener.onConfirm();
        }
    }
}
