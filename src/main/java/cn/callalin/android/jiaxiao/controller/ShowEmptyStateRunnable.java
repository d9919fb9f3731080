/*
 * Switches SchoolListController's switcher to child 2 only if schoolItems is empty when this runs,
 * so a list loaded in the meantime stays in view.
 */
package cn.callalin.android.jiaxiao.controller;

import cn.callalin.android.core.utils.StringUtils;

class ShowEmptyStateRunnable implements Runnable {
    final SchoolListController owner;

    ShowEmptyStateRunnable(SchoolListController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (StringUtils.isEmpty(owner.schoolItems)) {
            owner.switcher.setDisplayedChild(2);
        }
    }
}
