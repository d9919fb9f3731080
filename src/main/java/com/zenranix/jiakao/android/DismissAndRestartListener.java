/*
 * Closes the more-options popup, then starts sharing through the practice activity's share method.
 */
package com.zenranix.jiakao.android;

import android.view.View;

class DismissAndRestartListener implements View.OnClickListener {
    final Practice practice;

    DismissAndRestartListener(Practice practice) {
        this.practice = practice;
    }

    @Override
    public void onClick(View v) {
        practice.moreOptionsPopup.dismiss();
        practice.share();
    }
}
