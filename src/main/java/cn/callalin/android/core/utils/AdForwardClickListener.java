/*
 * Click handler that moves the owning AdUtils web view forward one entry in its history, the
 * counterpart of the back button.
 */
package cn.callalin.android.core.utils;

import android.view.View;

class AdForwardClickListener implements View.OnClickListener {
    final AdUtils owner;

    AdForwardClickListener(AdUtils owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.webView.goForward();
    }
}
