/*
 * Backs a list in MainMarkList with the activity's pageItems, reading that list on every call so
 * changes show after notifyDataSetChanged. Each new row inflates item_list_image_text once and
 * caches its TextView in a TitleViewHolder stored as the view's tag. On reuse, only the title text
 * is reset.
 */
package com.zenranix.jiakao.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xue.xi.jkbt.R;

class MarkListAdapter extends BaseAdapter{
    final MainMarkList markList;

    MarkListAdapter(MainMarkList activity) {
        this.markList = activity;
    }

    @Override
    public int getCount() {
        return this.markList.pageItems.size();
    }

    @Override
    public Object getItem(int position) {
        return this.markList.pageItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TitleViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(this.markList, R.layout.item_list_image_text, null);
            holder = new TitleViewHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (TitleViewHolder) convertView.getTag();
        }
        holder.titleView.setText(((MarkItem) this.markList.pageItems.get(position)).title);
        return convertView;
    }
}
