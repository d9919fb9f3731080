/*
 * Dialog button handler for a download prompt. A url starting with "callalin" goes to
 * adUtils.handleUri, and no listener is called for it. A downloadUrl starting with "http" is
 * opened through StringUtils.openUrl and then reported as onConfirm. Otherwise onCancel is
 * reported.
 */
package cn.callalin.android.core.utils;

import android.content.DialogInterface;
import android.net.Uri;

class DownloadDialogClickListener implements DialogInterface.OnClickListener {
    final AdUtils adUtils;
    final String downloadUrl;
    final String fileName;
    final String url;

    DownloadDialogClickListener(AdUtils adUtils, String url, String downloadUrl, String fileName) {
        this.adUtils = adUtils;
        this.url = url;
        this.downloadUrl = downloadUrl;
        this.fileName = fileName;
    }

    public void onClick(DialogInterface dialog, int which) {
        Uri uri;
        // Unlike DialogClickListener, the scheme check uses url but the download uses downloadUrl,
        // so a "callalin" url wins even when a download URL is present.
        if (StringUtils.isNotEmpty(this.url) && this.url.startsWith("callalin")) {
            uri = Uri.parse(this.url);
            this.adUtils.handleUri(uri);
        } else if (StringUtils.isNotEmpty(this.downloadUrl) && this.downloadUrl.startsWith("http")) {
            StringUtils.openUrl(this.adUtils.activity, this.downloadUrl);
            if (this.adUtils.listener != null) {
                this.adUtils.listener.onConfirm();
            }
        } else if (this.adUtils.listener != null) {
            this.adUtils.listener.onCancel();
        }
        // In every branch, dismissal comes last, after any listener callback.
        dialog.dismiss();
    }
}
