/*
 * Click listener that switches the controller's main pager to page 0, the first tab.
 */
package com.zenranix.jiakao.android.controller;

import android.view.View;

class FirstTabClickListener implements View.OnClickListener {

    final MainController controller;

    FirstTabClickListener(MainController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.mainPager.setCurrentItem(0);
    }
}
