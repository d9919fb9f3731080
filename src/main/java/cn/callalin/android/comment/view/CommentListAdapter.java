/*
 * Binds each entry of the owning MCCommentView's comments list to a recycled list row. A row is
 * inflated once and its child views are cached in a CommentViewHolder kept as the row's tag. On
 * every call the row is recolored for night or day mode and filled with nickname, time, text, head
 * image and a cached remark preview, and fresh click listeners are attached. The adapter holds no
 * data of its own: the count and the rows are read live from commentView.comments, and the
 * previews from the static MCCommentView.remarkCache keyed by comment id, so changes there show
 * only when rows are rebound.
 */
package cn.callalin.android.comment.view;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.comment.ApiConfig;
import cn.callalin.android.comment.ColorRes;
import cn.callalin.android.comment.LayoutResources;
import cn.callalin.android.comment.ViewIds;
import cn.callalin.android.comment.entity.CommentEntity;
import cn.callalin.android.comment.entity.RemarkEntity;
import cn.callalin.android.comment.util.TimeUtils;
import cn.callalin.android.core.utils.StringUtils;

import java.util.List;

class CommentListAdapter extends BaseAdapter {

    /**
     * The source of the comment list, the theme flags, the context and the image loader, and the
     * object both click listeners reach back through.
     */
    final MCCommentView commentView;

    public CommentListAdapter(MCCommentView commentView) {
        this.commentView = commentView;
    }

    @Override
    public int getCount() {
        // The row count follows the live list size, so commentView.comments must be non-null
        // whenever the list asks for it.
        return commentView.comments.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; getView reads commentView.comments directly instead of
        // going through getItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CommentViewHolder holder;
        // A null convertView means there is no row to recycle: inflate one and look up its
        // children once. Otherwise reuse the holder stored as its tag.
        if (convertView == null) {
            convertView = View.inflate(commentView.getContext(), LayoutResources.item_list_comment, null);
            holder = new CommentViewHolder();
            holder.actionLayout = (LinearLayout) convertView.findViewById(ViewIds.item_comment_content);
            holder.recommendImage = (ImageView) convertView.findViewById(ViewIds.item_comment_iv_recommend);
            holder.messageText = (TextView) convertView.findViewById(ViewIds.item_comment_msg);
            holder.headImage = (ImageView) convertView.findViewById(ViewIds.item_comment_head);
            // timeText is looked up from the item_comment_nickname view and nicknameText from
            // item_comment_time. The binding below writes the nickname into timeText and the
            // formatted time into nicknameText, so each value lands in the view its id names.
            holder.timeText = (TextView) convertView.findViewById(ViewIds.item_comment_nickname);
            holder.nicknameText = (TextView) convertView.findViewById(ViewIds.item_comment_time);
            holder.remarkImage = (ImageView) convertView.findViewById(ViewIds.item_comment_iv_remark);
            holder.countText = (TextView) convertView.findViewById(ViewIds.item_comment_tv_remark);
            holder.replyButton = (Button) convertView.findViewById(ViewIds.item_comment_remark_loadmore);
            // 评论列表cell 添加线
            holder.lineView = convertView.findViewById(ViewIds.image_line);
            // Storing the holder as the tag is what lets the else branch skip every findViewById
            // lookup on reused rows.
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }

        // 颜色处理
        if (commentView.nightMode) {
            // Colors are reapplied on every bind, not only at inflation, because a recycled row
            // may have been styled under the other mode.
            holder.timeText.setTextColor(commentView.getResources().getColor(ColorRes.common_text_color_night));
            holder.messageText.setTextColor(commentView.getResources().getColor(ColorRes.common_text_color_night));
            holder.nicknameText.setTextColor(commentView.getResources().getColor(ColorRes.time_text_color_night));
            convertView.setBackgroundResource(ColorRes.bg_category_night);
            holder.lineView.setBackgroundColor(commentView.getResources().getColor(ColorRes.divider_color_night));
        } else {
            holder.timeText.setTextColor(commentView.getResources().getColor(ColorRes.common_text_color_day));
            holder.messageText.setTextColor(commentView.getResources().getColor(ColorRes.common_text_color_day));
            holder.nicknameText.setTextColor(commentView.getResources().getColor(ColorRes.time_text_color_day));
            holder.lineView.setBackgroundResource(ColorRes.divider_color_day);
            convertView.setBackgroundColor(commentView.getResources().getColor(ColorRes.bg_category_day));
        }

        // The position must be below the size getCount reported, or get throws. Both listeners are
        // created anew on every bind so that a reused row's buttons act on this entity rather than
        // the one it showed before.
        final CommentEntity entity = commentView.comments.get(position);

        // 显示点点点
        if (ApiConfig.isEnabled()) {
            // The remark icon is made visible only when ApiConfig.isEnabled() is true; otherwise
            // this method leaves its visibility as the layout or an earlier bind set it.
            holder.remarkImage.setVisibility(View.VISIBLE);
        }

        // 回复按钮列表
        holder.remarkImage.setOnClickListener(new RemarkClickListener(this, entity));

        // 推荐标识
        if (entity.isCream() > 0) {
            // Any positive isCream() value shows the recommend badge. Zero or less sets it to
            // GONE, so it takes no space in the row.
            holder.recommendImage.setVisibility(View.VISIBLE);
        } else {
            holder.recommendImage.setVisibility(View.GONE);
        }

        // 显示评论相关
        holder.messageText.setText(entity.getContent());
        holder.timeText.setText(entity.getNickName());
        holder.nicknameText.setText(TimeUtils.formatTime(entity.getSendTime()));
        holder.messageText.setText(entity.getContent());
        if (commentView.canComment) {
        }

        // 显示头像
        commentView.imageLoader.displayImage(entity.getHeadUrl(), holder.headImage, commentView.headOptions, commentView.imageLoadListener);
        // Whatever StringUtils.isNotEmpty rejects takes the else branch, which hides both the
        // preview area and the more button.
        List<RemarkEntity> remarks = MCCommentView.remarkCache.get(entity.getCommentId());
        if (StringUtils.isNotEmpty(remarks)) {
            // The more button appears at three or more cached remarks: with 2 it is hidden, with 3
            // or 5 it shows.
            if (remarks.size() >= 3) {
                holder.replyButton.setVisibility(View.VISIBLE);
            } else {
                holder.replyButton.setVisibility(View.GONE);
            }
            holder.actionLayout.setVisibility(View.VISIBLE);
            if (holder.actionLayout.getChildCount() > 0) {
                // A recycled row still holds the remark views added on its last bind. Clearing
                // them first keeps previews from piling up across reuses.
                holder.actionLayout.removeAllViews();
            }

            // At most one remark is previewed. With the API enabled and 5 cached remarks, count is
            // 1; with the API disabled, count is 0, which leaves the preview area visible but
            // empty.
            int count = ApiConfig.isEnabled() ? (remarks.size() > 0 ? 1 : remarks.size()) : 0;
            for (int i = 0; i < count; i++) {
                // Each preview line is a fresh view_remark inflation showing nickname, a
                // full-width colon, the remark text and the formatted update time. The nickname
                // and the time are colored through font tags that Html.fromHtml turns into spans.
                View view = View.inflate(commentView.getContext(), LayoutResources.view_remark, null);
                ((TextView) view.findViewById(ViewIds.view_remark_content)).setText(Html.fromHtml("<font color=#2d8ae6>"
                        + remarks.get(i).getNickname() + "</font>：" + remarks.get(i).getRemark() + "   <font color=#a09f9f>" + TimeUtils.formatTime(remarks.get(i).getUpdateTime()) + "</font>"));
                holder.actionLayout.addView(view);
            }

        } else {
            holder.replyButton.setVisibility(View.GONE);
            holder.actionLayout.setVisibility(View.GONE);
        }

        // 回复按钮点击监听
        holder.replyButton.setOnClickListener(new CommentClickListener(this, entity));
        // When a row could be reused, this is the same object that was passed in.
        return convertView;
    }
}
