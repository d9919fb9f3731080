/*
 * Click handler that moves the owning AdUtils web view back one entry in its browsing history.
 */
package cn.callalin.android.core.utils;

import android.view.View;

class AdBackClickListener implements View.OnClickListener {
    final AdUtils owner;

    AdBackClickListener(AdUtils owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.webView.goBack();
    }
}
