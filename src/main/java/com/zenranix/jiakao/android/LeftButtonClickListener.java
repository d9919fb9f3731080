/*
 * Forwards clicks on the header's left button to the owner's doButtonLeft, which keeps the
 * behaviour in the activity.
 */
package com.zenranix.jiakao.android;

import android.view.View;

class LeftButtonClickListener implements View.OnClickListener{
    final BaseHeaderActivity owner;

    LeftButtonClickListener(BaseHeaderActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.doButtonLeft();
    }
}
