/*
 * Moves MainMarkList's pager one page forward, or shows a toast on the last page.
 */
package com.zenranix.jiakao.android;

import android.view.View;

import cn.callalin.android.core.utils.StringUtils;

class MarkListNextClickListener implements View.OnClickListener {

    final MainMarkList markListActivity;

    MarkListNextClickListener(MainMarkList markListActivity) {
        this.markListActivity = markListActivity;
    }

    @Override
    public void onClick(View v) {
        // With 6 pages the last index is 5; at 5 the toast shows and the index stays put.
        if (this.markListActivity.currentIndex == this.markListActivity.pageViews.size() - 1) {
            StringUtils.showToast("已经是最后一页了！");
            return;
        }
        MainMarkList mainMarkList = this.markListActivity;
        // currentIndex is raised before setCurrentItem, so the shared index matches the page
        // requested.
        mainMarkList.currentIndex = mainMarkList.currentIndex + 1;
        this.markListActivity.viewPager.setCurrentItem(this.markListActivity.currentIndex);
    }
}
