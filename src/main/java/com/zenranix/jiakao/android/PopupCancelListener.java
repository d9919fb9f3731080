/*
 * Cancel button for the Illustration popup. It marks the popup unconfirmed before dismissing, so
 * PopupDismissListener restores the saved page and brightness.
 */
package com.zenranix.jiakao.android;

import android.view.View;

class PopupCancelListener implements View.OnClickListener {

    final Illustration illustration;
    final PopupState state;

    PopupCancelListener(Illustration illustration, PopupState state) {
        this.illustration = illustration;
        this.state = state;
    }

    @Override
    public void onClick(View v) {
        state.confirmed = false;
        illustration.jumpPopup.dismiss();
    }

}
