/*
 * Confirm button that dials the number in the pair's right side with its dashes removed, so
 * "123-456" becomes "123456". It passes the tag along, then closes the dialog.
 */
package cn.callalin.android.core.utils;

import android.app.Dialog;
import android.view.View;

import cn.callalin.android.core.call.PhoneCallManager;

final class DialogConfirmClickListener implements View.OnClickListener {
    final Pair contact;
    final String tag;
    final Dialog dialog;

    DialogConfirmClickListener(Pair contact, String tag, Dialog dialog) {
        this.contact = contact;
        this.tag = tag;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // right must be a String, or the cast throws before the dialog is dismissed.
        PhoneCallManager.getInstance().callPhone(((String) contact.right).replace("-", ""), tag);
        dialog.dismiss();
    }
}
