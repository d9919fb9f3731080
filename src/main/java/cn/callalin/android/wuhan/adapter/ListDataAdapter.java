/*
 * Backs a list adapter with an in-memory List: the count, item lookup and item id all read that
 * list, and each position doubles as its item's id. Subclasses supply the views.
 */
package cn.callalin.android.wuhan.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ListDataAdapter<T> extends BaseAdapter {

    private List<T> items = new ArrayList<T>();
    private Context context;

    public ListDataAdapter(Context context) {
        this.context = context;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        // Stores the caller's list reference itself, so later addItems calls append into that same
        // list.
        this.items = items;
    }


    public Context getContext() {
        return context;
    }

    public void addItems(List<T> items){
        this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes whenever items before it are added or
        // removed.
        return position;
    }
}
