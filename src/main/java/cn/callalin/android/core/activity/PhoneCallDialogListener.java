/*
 * A click handler for one number in a call dialog. It places a call to the pair's number and then
 * closes the dialog.
 */
package cn.callalin.android.core.activity;

import android.app.Dialog;
import android.view.View;

import cn.callalin.android.core.call.PhoneCallManager;

class PhoneCallDialogListener implements View.OnClickListener {
    PhoneCallDialogListener(HTML5WebView webView, Pair pair, String title, Dialog dialog) {
        this.webView = webView;
        this.pair = pair;
        this.title = title;
        this.dialog = dialog;
    }

    final HTML5WebView webView;
    final Pair pair;
    final String title;
    final Dialog dialog;

    @Override
    public void onClick(View view) {
        // The right side of pair must be a String. Dashes are stripped, so "010-1234" dials
        // "0101234", and title is passed as the second argument to callPhone.
        PhoneCallManager.getInstance().callPhone(((String) pair.right).replace("-", ""), title);
        dialog.dismiss();
    }
}
