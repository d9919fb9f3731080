package com.zenranix.jiakao.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xue.xi.jkbt.R;

import java.util.List;

/**
 * Lesson rows of the subject 2 page, each with its item's video icon, title and subtitle.
 */
public class SubjectVideoAdapter extends BaseAdapter {
    /** The icon of each subject 2 lesson, by position. */
    public static final int[] iconIds = {
            R.drawable.ke_er, R.drawable.ke_san, R.drawable.ke_er, R.drawable.ke_san,
            R.drawable.ke_er, R.drawable.ke_san, R.drawable.ke_er, R.drawable.ke_san,
            R.drawable.ke_er, R.drawable.ke_san, R.drawable.ke_er, R.drawable.ke_san,
            R.drawable.ke_er, R.drawable.ke_san, R.drawable.ke_er, R.drawable.ke_san
    };

    private List<ListItemData> items;

    public SubjectVideoAdapter(List<ListItemData> items) {
        this.items = items;
    }

    public void setItems(List<ListItemData> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ListItemData getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : ColorfulIconAdapter.buildRow(parent.getContext());
        TextView[] views = (TextView[]) row.getTag();
        ListItemData item = getItem(position);
        views[0].setText("");
        views[0].setBackgroundResource(iconIds[position % iconIds.length]);
        views[1].setText(item.title);
        views[2].setText(item.subtitle);
        return row;
    }
}
