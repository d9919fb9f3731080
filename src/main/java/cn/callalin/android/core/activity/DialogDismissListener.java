/*
 * Click listener that closes the Dialog it was built with, whichever view it is attached to.
 */
package cn.callalin.android.core.activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final HTML5WebView activity;
    final Dialog dialog;

    DialogDismissListener(HTML5WebView activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
