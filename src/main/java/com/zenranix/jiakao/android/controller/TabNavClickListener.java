/*
 * Click listener for a top navigation tab. It moves the main pager to position + 1, since page 0
 * belongs to the first tab, and shows a toast for positions 0 and 2.
 */
package com.zenranix.jiakao.android.controller;

import android.view.View;

import cn.callalin.android.core.config.AppConfig;
import com.zenranix.jiakao.android.utils.AppUtils;

class TabNavClickListener implements View.OnClickListener {

    final MainController controller;
    final int position;

    TabNavClickListener(MainController controller, int position) {
        this.controller = controller;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        controller.mainPager.setCurrentItem(position + 1);
        // Other positions switch the page without a toast.
        switch (position) {
            case 0:
                AppUtils.showToast(AppConfig.getApplication(), "首页顶部导航驾考宝典");
                break;
            case 2:
                AppUtils.showToast(AppConfig.getApplication(), "首页顶部导航车主优惠");
                break;
        }
    }
}
