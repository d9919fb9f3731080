/*
 * Binds reply and mention messages to rows showing the sender's avatar, name, floor and relative
 * time, the reply text and the text of what it answers. Each MessageReplyData carries a source,
 * the reply itself, and a subject, the post or comment it replies to. The header line is built
 * from the entity's subject type and from the messageType given at construction, which decides
 * whether it addresses the user or names the subject's author.
 */
package cn.callalin.android.community.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callalin.android.community.LayoutRes;
import cn.callalin.android.community.ViewIds;
import cn.callalin.android.community.api.data.ReplyMessageType;
import cn.callalin.android.community.util.ImageLoaderHelper;
import cn.callalin.android.community.data.MessageReplyData;
import cn.callalin.android.core.utils.StringUtils;

/**
 * 回帖、@我的数据源
 */
public class ReplyMessageAdapter extends DataListAdapter<MessageReplyData> {

    /**
     * Fixed for the adapter's life: ReplyMe selects the "... my ..." wording with no author name,
     * and any other value selects the reply prefix plus the subject author's name.
     */
    private ReplyMessageType messageType;

    public ReplyMessageAdapter(ReplyMessageType messageType) {
        this.messageType = messageType;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
    }

    /**
     * Drops the entry from items and redraws at once.
     */
    public void removeReply(MessageReplyData reply) {
        items.remove(reply);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BoardItemHolder holder = null;
        if (convertView == null) {
            holder = new BoardItemHolder(this);
            // Inflating against the parent without attaching lets the row take its layout params
            // from the list.
            convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_replay_view, parent, false);
            holder.icon = (ImageView) convertView.findViewById(ViewIds.reply_header);
            holder.title = (TextView) convertView.findViewById(ViewIds.reply_name);
            holder.desc = (TextView) convertView.findViewById(ViewIds.reply_time_floor);
            // The field names do not match what they show: memberCount shows the reply text,
            // postsToday the header line and newPostTag the subject's summary.
            holder.memberCount = (TextView) convertView.findViewById(ViewIds.reply_content);
            holder.postsToday = (TextView) convertView.findViewById(ViewIds.reply_type);
            holder.newPostTag = (TextView) convertView.findViewById(ViewIds.reply_summary);
            convertView.setTag(holder);
        } else {
            holder = (BoardItemHolder) convertView.getTag();
        }

        String message = "";
        String subject = "";
        MessageReplyData data = items.get(position);
        MessageReplyData.BaseData source = data.getSource();
        MessageReplyData.BaseData subj = data.getSubject();

        ImageLoaderHelper.getImageLoader().displayImage(source.getAuthorAvatar(), holder.icon);
        holder.title.setText(source.getAuthorName());
        // A floor above zero is put first, e.g. floor 3 gives "第3楼 " (floor 3) before the relative
        // time; otherwise only the time is shown.
        if (data.getFloor() > 0) {
            holder.desc.setText("第" + data.getFloor() + "楼 " + StringUtils.formatRelativeTime(data.getEntity().getCreateTime().getTime(), System.currentTimeMillis()));
        } else {
            holder.desc.setText(StringUtils.formatRelativeTime(data.getEntity().getCreateTime().getTime(), System.currentTimeMillis()));
        }

        message = source.getSummary();
        source.getImageList();

        subject = subj.getSummary();
        subj.getImageList();

        if (StringUtils.isNotEmpty(message)) {
            holder.memberCount.setText(message);
            holder.memberCount.setVisibility(View.VISIBLE);
        } else {
            holder.memberCount.setVisibility(View.GONE);
        }

        int subjectType = data.getEntity().getSubjectType();

        String title = "";
        // Going by the ReplyMe wording, type 0 is a main post, 1 a follow-up post and 2 a comment;
        // any other type leaves the title empty.
        if (subjectType == 0) {
            if (messageType == ReplyMessageType.ReplyMe) {
                title = "回复 我的主贴：";
            } else {
                title = "回复 ";
            }
        } else if (subjectType == 1) {
            if (messageType == ReplyMessageType.ReplyMe) {
                title = "评论 我的跟贴：";
            } else {
                title = "回复 ";
            }
        } else if (subjectType == 2) {
            if (messageType == ReplyMessageType.ReplyMe) {
                title = "评论 我的评论：";
            } else {
                title = "回复 ";
            }
        }

        if (messageType == ReplyMessageType.ReplyMe) {
            holder.postsToday.setText(title);
        } else {
            // For other message types the subject author's name and a colon follow, e.g. type 1
            // gives "回复 " plus the name plus "：".
            holder.postsToday.setText(title + subj.getAuthorName() + "：");
        }
        // Set even when empty, unlike the reply text, whose view is hidden in that case.
        holder.newPostTag.setText(subject);

        return convertView;
    }
}
