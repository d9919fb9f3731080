/*
 * On each check change of the sort toggle, it updates the owner's flag from isChecked, sets the
 * sort view's type from sortTypeFor(owner, 2), shows or hides the sorted list to match the new
 * state, and then records a tracking event.
 */
package cn.callalin.android.jiaxiao.controller;

import android.widget.CompoundButton;

import cn.callalin.android.jiaxiao.storage.DataHelper;

class SortToggleListener implements CompoundButton.OnCheckedChangeListener {

    final SchoolListController owner;

    SortToggleListener(SchoolListController owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.applySortFlag(owner.sortFlag, isChecked);
        owner.sortView.setSortType(SchoolListController.sortTypeFor(owner, 2));

        if (isChecked) {
            owner.showSortedList();
        } else {
            owner.hideSortedList();
        }

        DataHelper.trackEvent("找驾校页面-点击智能排序筛选项");
    }
}
