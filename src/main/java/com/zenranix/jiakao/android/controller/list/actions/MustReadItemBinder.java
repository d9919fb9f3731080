/*
 * Sets up one must-read row. MustReadController hands this object to ItemAdapter as its binder,
 * and its onItemClick puts the fixed tips icon and the item's title into the row's icon and text
 * views. Every row gets the same icon.
 */
package com.zenranix.jiakao.android.controller.list.actions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenranix.jiakao.android.adapter.ListItemData;
import com.zenranix.jiakao.android.adapter.OnItemClickListener;
import com.xue.xi.jkbt.R;

class MustReadItemBinder implements OnItemClickListener<ListItemData> {
    final MustReadController owner;

    MustReadItemBinder(MustReadController owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View parent, ListItemData data, int position) {
        ImageView icon = (ImageView) parent.findViewById(R.id.icon);
        TextView title = (TextView) parent.findViewById(R.id.text);
        icon.setImageResource(R.drawable.ic_biguomiji);
        title.setText(data.title);
    }
}
