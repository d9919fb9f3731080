/*
 * Builds the long-press context menu for MyFavorActivity: a header and a single delete item with
 * group 1 and id 1, the ids a selection handler will receive.
 */
package cn.callalin.android.community.activity;

import android.view.ContextMenu;
import android.view.View;

class FavorContextMenuListener implements View.OnCreateContextMenuListener{
    final MyFavorActivity activity;

    FavorContextMenuListener(MyFavorActivity activity){
        this.activity = activity;
    }
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        menu.setHeaderTitle("操作");
        menu.add(1, 1, 0, "删除");
    }
}
