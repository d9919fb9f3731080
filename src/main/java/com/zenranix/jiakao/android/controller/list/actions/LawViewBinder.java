/*
 * Fills each law row for the adapter. It is passed to ItemAdapter by LawController.createAdapter,
 * and sets the same law icon on every row with the item's title as its text.
 */
package com.zenranix.jiakao.android.controller.list.actions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenranix.jiakao.android.adapter.ListItemData;
import com.zenranix.jiakao.android.adapter.OnItemClickListener;
import com.xue.xi.jkbt.R;

class LawViewBinder implements OnItemClickListener<ListItemData> {
    final LawController controller;

    LawViewBinder(LawController controller) {
        this.controller = controller;
    }

    @Override
    public void onItemClick(View view, ListItemData data, int i) {
        // The views are looked up again on every bind, because nothing is cached on the view's
        // tag.
        ImageView iconView = (ImageView) view.findViewById(R.id.icon);
        TextView textView = (TextView) view.findViewById(R.id.text);
        iconView.setImageResource(R.drawable.ic_jiakaofagui);
        textView.setText(data.title);
    }
}
