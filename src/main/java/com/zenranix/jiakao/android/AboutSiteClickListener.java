/*
 * Opens the company site in response to a click, passing the owning About screen to
 * JiaKaoMiscUtils.openUrl as the context.
 */
package com.zenranix.jiakao.android;

import android.view.View;

import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;

class AboutSiteClickListener implements View.OnClickListener {
    final About owner;

    AboutSiteClickListener(About owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        JiaKaoMiscUtils.openUrl(owner, "http://www.company.example");
    }
}
