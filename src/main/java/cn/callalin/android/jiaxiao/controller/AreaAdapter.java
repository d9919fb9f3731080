/*
 * Adapts a list of StringPair items for a list view, showing each pair's second value in one text
 * row per item; the SchoolListController passed in is stored but not read here. Rows are recycled
 * through convertView, and setItems swaps the whole list and notifies observers so that getCount
 * and getView read the new one.
 */
package cn.callalin.android.jiaxiao.controller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.jiaxiao.LayoutResIds;
import cn.callalin.android.jiaxiao.ViewIds;
import cn.callalin.android.jiaxiao.model.StringPair;

import java.util.List;

class AreaAdapter extends BaseAdapter {

    final SchoolListController owner;
    private int gravity;
    /**
     * Replaced wholesale by setItems; positions index straight into it, so getCount and getView
     * fail on a null list.
     */
    private List<StringPair> items;

    public AreaAdapter(SchoolListController owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    public StringPair getArea(int position) {
        return items.get(position);
    }

    public void setItems(List<StringPair> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getArea(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id does not follow its item across a setItems
        // call.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        if (itemView == null) {
            // Inflated only when no recycled row is offered; a recycled row is rebound below.
            itemView = View.inflate(AppConfig.getApplication(), LayoutResIds.item_list_school_area, null);
        }
        TextView textView = (TextView) itemView.findViewById(ViewIds.item_list_school_area_name);
        textView.setGravity(gravity);
        textView.setText(items.get(position).getSecond());
        return itemView;
    }
}
