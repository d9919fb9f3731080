/*
 * Switches SchoolRankView's switcher to child 2 only if schools is empty when this runs; otherwise
 * the current view stays.
 */
package cn.callalin.android.jiaxiao.controller;

import cn.callalin.android.core.utils.StringUtils;

class ShowListStateRunnable implements Runnable {
    final SchoolRankView owner;

    ShowListStateRunnable(SchoolRankView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (StringUtils.isEmpty(owner.schools)) {
            owner.switcher.setDisplayedChild(2);
        }
    }
}
