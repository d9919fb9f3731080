/*
 * Opens the practice screen for a tapped section row, copying the row's "chapter" and "section"
 * extras into the practice intent.
 */
package com.zenranix.jiakao.android.controller.favorites.actions;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenranix.jiakao.android.Practice;
import com.zenranix.jiakao.android.adapter.ListItemData;

class SectionItemClickListener implements AdapterView.OnItemClickListener {
    final SectionListController owner;

    SectionItemClickListener(SectionListController controller) {
        owner = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListItemData item = (ListItemData) parent.getItemAtPosition(position);
        Intent intent = new Intent(owner.list, Practice.class);
        intent.putExtra("__pratice_mode__", 1);
        intent.putExtra("__chapter__", (Integer) item.extras.get("chapter"));
        // For the whole-chapter row that SectionListController prepends, this passes section 0;
        // every other row passes its own section.
        intent.putExtra("__section__", (Integer) item.extras.get("section"));
        owner.list.startActivity(intent);
    }
}
