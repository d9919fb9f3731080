/*
 * List adapter for the feedback session list. The activity refills it with clear and addAll, and
 * getView binds each FeedbackEntity to an item_session row showing its content as the title, an
 * optional admin reply line, and the formatted creation time. Rows are recycled through a
 * FeedbackViewHolder kept in each view's tag.
 */
package cn.callalin.android.feedback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.callalin.android.feedback.entity.FeedbackEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class FeedbackAdapter extends BaseAdapter {

    final FeedbackActivity activity;
    private List<FeedbackEntity> items;

    FeedbackAdapter(FeedbackActivity activity) {
        this.items = new ArrayList<FeedbackEntity>();
        this.activity = activity;
    }

    /**
     * Neither clear nor addAll calls notifyDataSetChanged. The caller has to do that afterwards,
     * or the list keeps drawing from stale counts.
     */
    public void clear() {
        this.items.clear();
    }

    public void addAll(List<FeedbackEntity> feedbackList) {
        this.items.addAll(feedbackList);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across a clear and addAll.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedbackViewHolder holder;
        if (convertView == null) {
            // The row is inflated with no parent, and its three text views are looked up only once
            // and then cached in the holder.
            convertView = LayoutInflater.from(activity).inflate(LayoutIds.item_session, null);
            holder = new FeedbackViewHolder(this);
            holder.title = (TextView) convertView.findViewById(ViewIds.tv_title);
            holder.content = (TextView) convertView.findViewById(ViewIds.tv_content);
            holder.date = (TextView) convertView.findViewById(ViewIds.tv_date);
            convertView.setTag(holder);
        } else {
            holder = (FeedbackViewHolder) convertView.getTag();
        }
        // All three fields are blanked first because a recycled row still holds the previous
        // entry's text. Without this, a row whose entry has no admin name would keep showing an
        // earlier entry's admin reply.
        holder.title.setText("");
        holder.content.setText("");
        holder.date.setText("");
        FeedbackEntity session = items.get(position);
        holder.title.setText(session.getContent());
        // The admin line is filled only when an admin name is present, and it shows the admin
        // content after a fixed label.
        if (session.getAdminName() != null) {
            holder.content.setText("小编Amy：" + session.getAdminContent());
        }
        // getCreateTime is treated as milliseconds since the epoch and formatted with the
        // activity's shared dateFormat.
        holder.date.setText(activity.dateFormat.format(new Date(session.getCreateTime())));
        return convertView;
    }
}
