package com.zenranix.jiakao.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter that inflates one layout per row and lets a binder fill it from the row's item.
 */
public class ItemAdapter<T> extends BaseAdapter {
    private final List<T> items;
    private final OnItemClickListener<T> binder;
    private final int layoutId;

    public ItemAdapter(List<T> items, OnItemClickListener<T> binder, int layoutId) {
        this.items = items;
        this.binder = binder;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : View.inflate(parent.getContext(), layoutId, null);
        binder.onItemClick(view, getItem(position), position);
        return view;
    }
}
