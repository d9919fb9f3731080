/*
 * List adapter for the settings dialog, offering the counts 1 to 10. It remembers the selected row
 * index and the view currently painted grey, so a new selection can clear the old highlight.
 * getView repaints rows from selectedIndex because ListView reuses row views.
 */
package com.zenranix.jiakao.android.controller.list.actions;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xue.xi.jkbt.R;

class RightCountAdapter extends BaseAdapter {
    private Context context;
    private int[] values;
    /**
     * Zero-based row index; the count it stands for is index + 1.
     */
    private int selectedIndex;
    /**
     * The view last highlighted; it may be null before the rows are drawn.
     */
    private View selectedView;

    public RightCountAdapter(Context context) {
        this.context = context;
        values = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * The old view is cleared before the new one is painted. Passing null only records the index,
     * and getView paints that row later.
     */
    public void select(int index, View view) {
        selectedIndex = index;
        if (selectedView != null) {
            selectedView.setBackgroundColor(Color.TRANSPARENT);
        }
        selectedView = view;
        if (selectedView != null) {
            // Light grey highlight for the selected row
            selectedView.setBackgroundColor(0xFFC5C5C5);
        }
    }

    @Override
    public int getCount() {
        return values.length;
    }

    @Override
    public Object getItem(int position) {
        return values[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.simple_list_item, null);
        }
        // Reused rows that are not selected are reset to transparent in the else branch, so they
        // do not keep a highlight from an earlier position.
        if (position == selectedIndex) {
            convertView.setBackgroundColor(0xFFC5C5C5);
            // Tracked so that the next select() call can clear this row.
            selectedView = convertView;
        } else {
            convertView.setBackgroundColor(Color.TRANSPARENT);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.text_view);
        textView.setText(String.valueOf(values[position]));
        return convertView;
    }
}
