/*
 * Binds the activity's remarks list to its ListView, one row per entry. The list is read live, so
 * changes appear after notifyDataSetChanged. Rows reuse recycled views through RemarkViewHolder,
 * take day or night colors from the activity's nightMode on every bind, and show nickname, text
 * and time as one HTML string. Every row is disabled, so none can be clicked or selected.
 */
package cn.callalin.android.comment;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.callalin.android.comment.entity.RemarkEntity;
import cn.callalin.android.comment.util.TimeUtils;

class RemarkListAdapter extends BaseAdapter {

    final RemarkActivity activity;

    public RemarkListAdapter(RemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.remarks.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so a row's id changes whenever an entry is inserted before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RemarkViewHolder holder;
        // A fresh row is inflated and its three TextViews are looked up once and stored in the
        // tag; a recycled row gets them back from its tag without another findViewById.
        if (convertView == null) {
            holder = new RemarkViewHolder();
            convertView = View.inflate(activity, LayoutResources.view_remark, null);
            holder.nicknameView = (TextView) convertView.findViewById(ViewIds.view_remark_nickname);
            holder.contentView = (TextView) convertView.findViewById(ViewIds.view_remark_content);
            holder.timeView = (TextView) convertView.findViewById(ViewIds.view_remark_time);
            convertView.setTag(holder);
        } else {
            holder = (RemarkViewHolder) convertView.getTag();
        }

        // Colors are reapplied on every call, not only on inflation, because a recycled row may
        // have been styled under the other mode, and a nightMode change shows up after the next
        // notifyDataSetChanged.
        if (activity.nightMode) {
            holder.nicknameView.setTextColor(activity.getResources().getColor(ColorRes.common_text_color_night));
            holder.contentView.setTextColor(activity.getResources().getColor(ColorRes.common_text_color_night));
            holder.timeView.setTextColor(activity.getResources().getColor(ColorRes.time_text_color_night));
            convertView.setBackgroundColor(activity.getResources().getColor(ColorRes.bg_category_night));
        } else {
            holder.nicknameView.setTextColor(activity.getResources().getColor(ColorRes.common_text_color_day));
            holder.contentView.setTextColor(activity.getResources().getColor(ColorRes.common_text_color_day));
            holder.timeView.setTextColor(activity.getResources().getColor(ColorRes.time_text_color_day));
            convertView.setBackgroundColor(activity.getResources().getColor(ColorRes.bg_category_day));
        }

        RemarkEntity entity = activity.remarks.get(position);
        // Only contentView receives text: the nickname, a full-width colon, the remark, three
        // spaces and the formatted update time, with the nickname and the time each in its own
        // font color, parsed by Html.fromHtml.
        holder.contentView.setText(Html.fromHtml("<font color=#2d8ae6>" + entity.getNickname() + "</font>：" + entity.getRemark() + "   <font color=#a09f9f>" + TimeUtils.formatTime(entity.getUpdateTime()) + "</font>"));
        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }
}
