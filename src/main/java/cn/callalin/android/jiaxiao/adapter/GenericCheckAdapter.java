/*
 * Generic list adapter in which every row is a CheckBox inflated from a caller-given layout, and a
 * ViewBinder writes each item into its box. The items list is held by reference, so changes the
 * caller makes show up after the list is notified.
 */
package cn.callalin.android.jiaxiao.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.jiaxiao.entity.CoachEntity;

import java.util.List;

public class GenericCheckAdapter<T> extends BaseAdapter {
    private ViewBinder<T> binder;
    private List<T> items;
    private int layoutResId;

    public GenericCheckAdapter(List<T> items, int layoutResId, ViewBinder<T> binder) {
        this.items = items;
        this.binder = binder;
        this.layoutResId = layoutResId;
    }

    public CoachEntity getCoach(int index) {
        return null;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return getCoach(position);
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckBox checkBox;
        if (convertView == null) {
            // The layout's root must be a CheckBox, or this cast throws. Inflation uses the
            // application context.
            checkBox = (CheckBox) View.inflate(AppConfig.getApplication(), this.layoutResId, null);
        } else {
            checkBox = (CheckBox) convertView;
        }
        T item = this.items.get(position);
        // Recycled boxes keep their old state, so the binder has to set everything it shows on
        // every call.
        this.binder.bind(checkBox, item, position);
        return checkBox;
    }
}
