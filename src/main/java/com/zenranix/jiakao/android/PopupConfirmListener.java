/*
 * Confirm button for the Illustration popup. It marks the popup confirmed before dismissing, so
 * PopupDismissListener keeps the current page and brightness and saves the brightness.
 */
package com.zenranix.jiakao.android;

import android.view.View;

class PopupConfirmListener implements View.OnClickListener {

    final Illustration illustration;
    final PopupState state;

    PopupConfirmListener(Illustration illustration, PopupState state) {
        this.illustration = illustration;
        this.state = state;
    }

    @Override
    public void onClick(View v) {
        state.confirmed = true;
        illustration.jumpPopup.dismiss();
    }

}
