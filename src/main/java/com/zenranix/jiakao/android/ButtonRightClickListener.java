/*
 * Forwards a click to the host header activity's doButtonRight, so the host decides what the right
 * button does.
 */
package com.zenranix.jiakao.android;

import android.view.View;

class ButtonRightClickListener implements View.OnClickListener {
    final BaseHeaderActivity host;

    ButtonRightClickListener(BaseHeaderActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.doButtonRight();
    }
}
