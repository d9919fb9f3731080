/*
 * Opens practice for a tapped wrong-question row, or shows an empty-list toast when the row's
 * count is 0. The chapter tip toast follows in both cases.
 */
package com.zenranix.jiakao.android.controller.list.actions;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenranix.jiakao.android.Practice;
import com.zenranix.jiakao.android.adapter.ListItemData;
import cn.callalin.android.core.ui.UiHelper;

class WrongItemClickListener implements AdapterView.OnItemClickListener {
    final WrongQuestionController owner;

    WrongItemClickListener(WrongQuestionController owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListItemData item = (ListItemData) parent.getItemAtPosition(position);
        // WrongQuestionController sets the count extra on every row it builds or updates,
        // including the summary row.
        int wrongCount = (Integer) item.extras.get("count");
        if (wrongCount > 0) {
            Intent ii = new Intent(owner.list, Practice.class);
            // The summary row passes chapter 0. Request code 1999 is the one
            // WrongQuestionController.onActivityResult checks before recounting.
            ii.putExtra("__chapter__", (Integer) item.extras.get("chapter"));
            ii.putExtra("__pratice_mode__", 5);
            owner.list.startActivityForResult(ii, 1999);
        } else {
            UiHelper.showToast("当前错题为空！");
        }
        owner.showWrongTip(position);
    }
}
