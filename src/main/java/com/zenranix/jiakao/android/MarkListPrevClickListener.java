/*
 * Moves MainMarkList's pager one page back, or shows a toast on the first page. currentIndex is
 * lowered before setCurrentItem, so the shared index matches the page requested.
 */
package com.zenranix.jiakao.android;

import android.view.View;

import cn.callalin.android.core.utils.StringUtils;

class MarkListPrevClickListener implements View.OnClickListener {

    final MainMarkList markListActivity;

    MarkListPrevClickListener(MainMarkList markListActivity) {
        this.markListActivity = markListActivity;
    }

    @Override
    public void onClick(View v) {
        // At index 0 nothing changes, so the index never goes below zero.
        if (this.markListActivity.currentIndex == 0) {
            StringUtils.showToast("已经是第一页了！");
            return;
        }
        MainMarkList mainMarkList = this.markListActivity;
        mainMarkList.currentIndex = mainMarkList.currentIndex - 1;
        this.markListActivity.viewPager.setCurrentItem(this.markListActivity.currentIndex);
    }
}
