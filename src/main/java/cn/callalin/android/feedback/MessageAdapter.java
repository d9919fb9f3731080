/*
 * Adapter for the conversation view of one feedback thread. It reads and appends to the activity's
 * replies list rather than a copy, so the activity and the adapter share that list. Each reply
 * picks one of two row layouts by isAdminReply, and the view-type methods report the same split so
 * recycled rows always arrive with the matching layout. addReply appends a reply, refreshes the
 * list and scrolls toward the end.
 */
package cn.callalin.android.feedback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.feedback.entity.ReplysEntity;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Date;

class MessageAdapter extends BaseAdapter {

    final MessageActivity activity;

    private final int viewTypeSelf;

    private final int viewTypeOther;

    private final int viewTypeCount;

    MessageAdapter(MessageActivity activity) {
        this.activity = activity;

        // There are two row types, 0 and 1. getViewTypeCount must return 2, and every value
        // getItemViewType returns must lie in 0 to 1, or the list's recycler fails.
        this.viewTypeCount = 2;
        this.viewTypeSelf = 0;
        this.viewTypeOther = 1;
    }

    /**
     * Appends straight into the activity's list and then notifies, so getCount and getView pick up
     * the new entry.
     */
    public void addReply(ReplysEntity reply) {
        activity.replies.add(reply);
        this.notifyDataSetChanged();
        // Scrolls toward the end, using the list's new size as the position.
        activity.messageList.setSelection(activity.replies.size());
    }

    @Override
    public int getCount() {
        return activity.replies.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.replies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // An isAdminReply of 0 maps to viewTypeOther, which getView pairs with item_message_right;
        // any other value maps to viewTypeSelf and item_message_left. If this split drifts from
        // getView's choice, a recycled row with the wrong layout gets handed back.
        if (activity.replies.get(position).isAdminReply() == 0) {
            return viewTypeOther;
        } else {
            return viewTypeSelf;
        }
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReplysEntity reply = activity.replies.get(position);
        MessageViewHolder holder;
        if (convertView == null) {
            // The layout is chosen only when the row is inflated. After that, grouping by view
            // type ensures a reused convertView already has the right layout.
            if (reply.isAdminReply() == 0) {
                convertView = LayoutInflater.from(activity).inflate(LayoutIds.item_message_right, null);
            } else {
                convertView = LayoutInflater.from(activity).inflate(LayoutIds.item_message_left, null);
            }
            holder = new MessageViewHolder(this);
            holder.head = (ImageView) convertView.findViewById(ViewIds.iv_head);
            holder.content = (TextView) convertView.findViewById(ViewIds.tv_message);
            holder.date = (TextView) convertView.findViewById(ViewIds.tv_date);
            holder.username = (TextView) convertView.findViewById(ViewIds.tv_username);
            convertView.setTag(holder);
        } else {
            holder = (MessageViewHolder) convertView.getTag();
        }

        holder.content.setText(reply.getContent());
        holder.date.setText(activity.dateFormat.format(new Date(reply.getCreateTime())));
        // Only rows with isAdminReply 0 get a head image set here. Other rows keep whatever image
        // their layout provides.
        if (reply.isAdminReply() == 0) {
            String url = FeedbackConfig.headImageUrl;
            // A non-empty headImageUrl is loaded into the view through Universal Image Loader;
            // otherwise the default head drawable is used.
            if (StringUtils.isNotEmpty(url)) {
                ImageLoader.getInstance().displayImage(url, holder.head);
            } else {
                holder.head.setImageResource(DrawableIds.ic_default_head);
            }
        }
        return convertView;
    }

}
