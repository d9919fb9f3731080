/*
 * Base adapter that keeps its rows in a list and fills it from DataCallback results. Load replaces
 * the rows, Append adds to the end and Insert adds to the front. The list view is notified only
 * when the rows changed.
 */
package cn.callalin.android.community.adapter;

import android.widget.BaseAdapter;

import cn.callalin.android.community.handler.DataCallback;
import cn.callalin.android.community.handler.DataHandleAction;
import cn.callalin.android.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽象的适配器，加装数据处理的方式，实现实际的加载工作
 */
public abstract class DataListAdapter<T> extends BaseAdapter implements DataCallback<T> {

    /**
     * Subclasses read and change this list directly. It backs getCount and getItem.
     */
    protected List<T> items = new ArrayList<T>();

    @Override
    public void onSuccess(List<T> items, DataHandleAction action) {
        // Load always notifies, even for an empty result, because clearing the old rows is a
        // change. Append and Insert notify only for non-empty input.
        boolean hasChanged = false;
        switch (action) {
            case Load:
                this.items.clear();
                this.items.addAll(items);
                hasChanged = true;
                break;
            case Append:
                this.items.addAll(items);
                hasChanged = StringUtils.isNotEmpty(items);
                break;
            case Insert:
                // The incoming order is kept at the top: inserting [a, b] into [c] gives [a, b,
                // c].
                this.items.addAll(0, items);
                hasChanged = StringUtils.isNotEmpty(items);
                break;
            default:
                break;
        }
        if (hasChanged) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // By default the id is the position; subclasses with stable keys override this.
        return i;
    }

}
