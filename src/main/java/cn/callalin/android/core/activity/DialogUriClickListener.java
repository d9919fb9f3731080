/*
 * Handles a dialog button press by running its action as a callalin URI when the action is not
 * empty and starts with "callalin". Any other action only dismisses the dialog.
 */
package cn.callalin.android.core.activity;

import android.content.DialogInterface;
import android.net.Uri;

import cn.callalin.android.core.utils.StringUtils;

class DialogUriClickListener implements DialogInterface.OnClickListener {
    DialogUriClickListener(HTML5WebView webView, String action) {
        this.webView = webView;
        this.action = action;
    }

    final HTML5WebView webView;
    final String action;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (StringUtils.isNotEmpty(action) && action.startsWith("callalin")) {
            Uri actionUri = Uri.parse(action);
            // The value that handleCallalinUri returns is dropped, and this branch does not
            // dismiss the dialog.
            webView.handleCallalinUri(actionUri);
        } else {
            dialog.dismiss();
        }
    }
}
