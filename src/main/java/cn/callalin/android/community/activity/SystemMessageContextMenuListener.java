/*
 * Builds the long-press menu for the system message list: a header and one delete item with group
 * 1 and id 0, the ids a selection handler receives.
 */
package cn.callalin.android.community.activity;

import android.view.ContextMenu;
import android.view.View;

class SystemMessageContextMenuListener implements View.OnCreateContextMenuListener {
    final MessageActivity activity;

    SystemMessageContextMenuListener(MessageActivity activity){
        this.activity = activity;
    }
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        menu.setHeaderTitle("操作");
        menu.add(1, 0 ,0, "删除消息");
    }
}
