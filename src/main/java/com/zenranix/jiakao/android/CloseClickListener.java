/*
 * Click handler that closes the message screen by finishing MessageActivity.
 */
package com.zenranix.jiakao.android;

import android.view.View;

class CloseClickListener implements View.OnClickListener{
    final MessageActivity activity;

    CloseClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
