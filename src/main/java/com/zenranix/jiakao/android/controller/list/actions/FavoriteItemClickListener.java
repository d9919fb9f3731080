/*
 * Handles taps on favorite list rows. A row whose "count" extra is above zero opens Practice for
 * that row's chapter in mode 4, with request code 2000, while an empty row only shows a toast.
 * Either way, the controller's tip for the tapped position is shown afterwards.
 */
package com.zenranix.jiakao.android.controller.list.actions;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.callalin.android.core.ui.UiHelper;

import com.zenranix.jiakao.android.Practice;
import com.zenranix.jiakao.android.adapter.ListItemData;

class FavoriteItemClickListener implements AdapterView.OnItemClickListener {
    final FavoriteController owner;

    FavoriteItemClickListener(FavoriteController controller) {
        this.owner = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ListItemData data = (ListItemData) adapterView.getItemAtPosition(position);
        // Each row must carry Integer values under "count" and "chapter" in its extras; with a
        // count of 0 no activity starts.
        if ((Integer) data.extras.get("count") > 0) {
            Intent practice = new Intent(owner.list, Practice.class);
            practice.putExtra("__chapter__", (Integer) data.extras.get("chapter"));
            practice.putExtra("__pratice_mode__", 4);
            owner.list.startActivityForResult(practice, 2000);
        } else {
            UiHelper.showToast("当前收藏为空！");
        }
        owner.showFavoriteTip(position);
    }
}
