/*
 * Dialog button handler that dismisses the dialog and then reports onCancel if a listener is set;
 * it never reports confirm.
 */
package cn.callalin.android.core.utils;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final AdUtils adUtils;

    DismissDialogClickListener(AdUtils adUtils) {
        this.adUtils = adUtils;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (this.adUtils.listener != null) {
            this.adUtils.listener.onCancel();
        }
    }
}
