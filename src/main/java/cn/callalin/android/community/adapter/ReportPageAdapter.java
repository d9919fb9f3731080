/*
 * Lists numbered pages, where each item is only its position and the label shows position + 1, so
 * position 0 reads "第1页". Only one row is highlighted at a time. setSelected moves the highlight
 * colour between views immediately, and getView reapplies it from selectedPosition so recycled
 * rows stay correct.
 */
package cn.callalin.android.community.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.callalin.android.community.LayoutRes;
import cn.callalin.android.community.ViewIds;

public class ReportPageAdapter extends BaseAdapter {
    private int count;
    public ReportPageAdapter(int count) {
        super();
        this.count = count;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Does not notify observers, so the new count appears only after the caller refreshes the
     * list.
     */
    public void setCount(int count) {
        this.count = count;

    }

    private View selectedView;
    /**
     * -1 means no page is selected, so no row matches in getView.
     */
    private int selectedPosition = -1;
    public void setSelected(int position, View view) {
        selectedPosition = position;
        if (selectedView != null) {
            selectedView.setBackgroundColor(Color.TRANSPARENT);
        }
        if (view != null) {
            view.setBackgroundColor(Color.parseColor("#C5D0E2"));
        }
        selectedView = view;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = View.inflate(parent.getContext(), LayoutRes.item_jubao, null);
            // Hidden only when the view is inflated; recycled views keep it hidden.
            convertView.findViewById(ViewIds.iv_v).setVisibility(View.GONE);
        }

        TextView textView = (TextView) convertView.findViewById(ViewIds.tv_name);
        textView.setText("第" + (position + 1) +"页");

        if (selectedPosition == position) {
            convertView.setBackgroundColor(Color.parseColor("#C5D0E2"));
            // Points selectedView at the view that now shows the selection, so the next
            // setSelected clears the right one.
            selectedView = convertView;
        } else {
            convertView.setBackgroundColor(Color.TRANSPARENT);
        }
        return convertView;
    }
}
