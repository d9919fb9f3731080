package com.zenranix.jiakao.android;

import android.view.View;

class LeftButtonClickListener implements View.OnClickListener{
    final BaseActivity2 owner;

    LeftButtonClickListener(BaseActivity2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.doButtonLeft();
    }
}
