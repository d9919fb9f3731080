/*
 * A dialog button listener whose onClick has an empty body, so a press triggers no action from
 * this code.
 */
package cn.callalin.android.core.activity;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    NoOpDialogListener(HTML5WebView webView) {
        this.webView = webView;
    }

    final HTML5WebView webView;

    @Override
    public void onClick(DialogInterface dialogInterface, int whichButton) {
    }
}
