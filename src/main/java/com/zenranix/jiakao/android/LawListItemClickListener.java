/*
 * Opens the text viewer for a tapped law list row. The row's ListItemData is looked up by position
 * in the items list, and its "path" extra is passed to ShowTextContent with a fixed title and a
 * flag asking for a loading indicator.
 */
package com.zenranix.jiakao.android;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenranix.jiakao.android.adapter.ListItemData;

import java.util.List;

class LawListItemClickListener implements AdapterView.OnItemClickListener {

    final MainLawList lawListActivity;
    final List items;

    LawListItemClickListener(MainLawList lawListActivity, List items) {
        this.lawListActivity = lawListActivity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(this.lawListActivity, ShowTextContent.class);
        // items must be the same list, in the same order, as the one behind the adapter, or
        // position picks the wrong row or fails the cast.
        ListItemData listItemData = (ListItemData) this.items.get(position);
        intent.putExtra("__title__", "法律法规");
        intent.putExtra("__show_loading__", true);
        intent.putExtra("__text_path__", String.valueOf(listItemData.extras.get("path")));
        this.lawListActivity.startActivity(intent);
    }
}
