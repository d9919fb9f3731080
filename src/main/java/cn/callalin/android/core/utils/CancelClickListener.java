/*
 * Handles the cancel button: it dismisses the dialog first, then calls onCancel on the AdUtils
 * listener if one is set.
 */
package cn.callalin.android.core.utils;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final AdUtils adUtils;
    final Dialog dialog;

    CancelClickListener(AdUtils adUtils, Dialog dialog) {
        this.adUtils = adUtils;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
        if (this.adUtils.listener != null) {
            this.adUtils.listener.onCancel();
        }
    }
}
