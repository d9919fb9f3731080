/*
 * Lists four fixed report reasons and remembers which one the caller marked as selected, returning
 * its text on request.
 */
package cn.callalin.android.community.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.callalin.android.community.LayoutRes;
import cn.callalin.android.community.ViewIds;

/**
 * 举报数据源
 */
public class ReportReasonAdapter extends BaseAdapter {

    /**
     * Order matters: positions 0 to 3 are political or sensitive content, pornographic or indecent
     * content, advertising or harassment, and personal attacks or uncivil language.
     */
    private String[] reasons = {"政治、敏感内容", "色情、不雅内容", "广告、骚扰内容", "人身攻击、不文明用语"};

    /**
     * -1 means nothing has been selected yet.
     */
    private int selectedIndex = -1;


    public String getSelectedReason() {
        // Any negative index yields null; an index of 4 or more throws, since the array holds four
        // entries.
        return selectedIndex < 0 ? null : reasons[selectedIndex];
    }

    public String getReason(int position) {
        return reasons[position];
    }

    /**
     * Not range-checked and does not redraw; rows show only the reason text, never which one is
     * selected.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return reasons.length;
    }

    @Override
    public Object getItem(int position) {
        return this.getReason(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), LayoutRes.item_jubao, null);
        }

        TextView nameView = (TextView) convertView.findViewById(ViewIds.tv_name);
        nameView.setText(reasons[position]);

        return convertView;
    }
}
