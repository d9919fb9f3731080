/*
 * Switches the owner's school switcher to child 1 and makes the my-school menu entry unclickable,
 * so tapping it no longer does anything.
 */
package com.zenranix.jiakao.android.controller;

import com.xue.xi.jkbt.R;

class MySchoolDisableRunnable implements Runnable {
    final MainController owner;

    MySchoolDisableRunnable(MainController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.schoolSwitcher.setDisplayedChild(1);
        owner.menuView.findViewById(R.id.main_user_center_my_school).setClickable(false);
    }

}
