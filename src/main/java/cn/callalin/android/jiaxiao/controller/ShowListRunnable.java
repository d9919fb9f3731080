/*
 * Shows a non-empty list in SchoolListController: it switches to child 0, then creates and
 * attaches a SchoolListAdapter on first use or hands the existing one the new list. An empty list
 * changes nothing, so the current view stays.
 */
package cn.callalin.android.jiaxiao.controller;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.jiaxiao.adapter.SchoolListAdapter;

import java.util.List;

class ShowListRunnable implements Runnable {
    final SchoolListController owner;
    final List items;

    ShowListRunnable(SchoolListController owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        if (StringUtils.isNotEmpty(items)) {

            owner.switcher.setDisplayedChild(0);

            if (owner.adapter == null) {
                owner.adapter = new SchoolListAdapter(items);
                owner.listView.setAdapter(owner.adapter);

            } else {
                owner.adapter.setSchools(items);
            }
        }
    }
}
