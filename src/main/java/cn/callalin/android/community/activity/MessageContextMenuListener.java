/*
 * Builds the message screen's long-press menu with one delete-draft item in group 4, item id 0,
 * order 0. The activity's selection handling must match those ids.
 */
package cn.callalin.android.community.activity;

import android.view.ContextMenu;
import android.view.View;

class MessageContextMenuListener implements View.OnCreateContextMenuListener {
    private final MessageActivity activity;

    MessageContextMenuListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        menu.setHeaderTitle("操作");
        menu.add(4, 0, 0, "删除草稿");
    }
}
