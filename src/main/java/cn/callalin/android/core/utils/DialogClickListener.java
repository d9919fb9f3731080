package cn.callalin.android.core.utils;

import android.content.DialogInterface;
import android.net.Uri;

class DialogClickListener implements DialogInterface.OnClickListener {
    final AdUtils adUtils;
    final String extra;
    final String url;

    DialogClickListener(AdUtils adUtils, String url, String extra) {
        this.adUtils = adUtils;
        this.url = url;
        this.extra = extra;
    }

    public void onClick(DialogInterface dialog, int which) {
        Uri uri;
        // A "callalin" URL is handed to handleUri and does not notify the listener; an "http" URL
        // starts a download and reports confirm; anything else reports cancel.
        if (StringUtils.isNotEmpty(this.url) && this.url.startsWith("callalin")) {
            uri = Uri.parse(this.url);
            this.adUtils.handleUri(uri);
        } else if (StringUtils.isNotEmpty(this.url) && this.url.startsWith("http")) {
            StringUtils.openUrl(this.adUtils.activity, this.url);
            if (this.adUtils.listener != null) {
                this.adUtils.listener.onConfirm();
            }
        } else if (this.adUtils.listener != null) {
            this.adUtils.listener.onCancel();
        }
        // The dialog is dismissed on every branch.
        dialog.dismiss();
    }
}
