/*
 * Closes the practice activity's more-options popup on click; the popup is read from the activity
 * at click time.
 */
package com.zenranix.jiakao.android;

import android.view.View;

class DismissPopupClickListener implements View.OnClickListener {
    final Practice practice;

    DismissPopupClickListener(Practice practice) {
        this.practice = practice;
    }

    @Override
    public void onClick(View v) {
        practice.moreOptionsPopup.dismiss();
    }
}
