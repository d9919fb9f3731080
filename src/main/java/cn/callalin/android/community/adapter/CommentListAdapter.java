/*
 * Binds a topic's comments into list rows: avatar, author name, moderator or original-poster tag,
 * floor, relative time, text, reply section and image grid. Each inflated row gets its listeners
 * once. Those listeners find their comment through a position stored in the tag of the message
 * button, delete button or reply section, and getView rewrites that tag on every bind. Deletion
 * goes through confirmDelete, whose DeleteConfirmListener hands a DeleteCommentTask to
 * AppConfig.execute. Item ids are comment ids, not positions.
 */
package cn.callalin.android.community.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.community.LayoutRes;
import cn.callalin.android.community.ViewIds;
import cn.callalin.android.community.activity.TopicActivity;
import cn.callalin.android.community.api.CommentApi;
import cn.callalin.android.community.util.CommunityUtils;
import cn.callalin.android.community.util.ImageLoaderHelper;
import cn.callalin.android.community.db.data.CommentData;
import cn.callalin.android.community.view.CommentReplySectionView;
import cn.callalin.android.community.view.ConfirmDialog;
import cn.callalin.android.community.view.DialogConfig;
import cn.callalin.android.community.view.TopicImageGridView;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.StringUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class CommentListAdapter extends DataListAdapter<CommentData> {

    /**
     * Used for stats events and as the dialog's context. It is package-visible so the row
     * listeners and delete classes can reach it.
     */
    TopicActivity topicActivity;
    /**
     * One CommentApi per adapter; DeleteCommentTask calls its deleteComment.
     */
    CommentApi commentApi = new CommentApi();
    private static DisplayImageOptions imageOptions;//头像控件的显示配置

    public CommentListAdapter(TopicActivity topicActivity) {
        this.topicActivity = topicActivity;
    }

    /**
     * Shows a two-button dialog in which the left button confirms. The comment and its position
     * are captured now, and later the task removes whatever item sits at that index.
     */
    void confirmDelete(CommentData comment, int position) {
        DialogConfig config = new DialogConfig();
        config.height = StringUtils.dipToPx(170);
        // The dialog is the screen width less 20dp. For example, if dipToPx(20) yields 60px, a
        // 1080px-wide screen gives 1020px.
        config.width = FileUtils.getDisplayMetrics().widthPixels - StringUtils.dipToPx(20);
        config.leftText = "确定";
        config.rightText = "取消";
        config.message = "您确定要删除吗？";
        config.title = "提示";
        // Both buttons are 120x35dp. Only the left button gets a 20dp right margin, which puts the
        // gap between the two.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(StringUtils.dipToPx(120), StringUtils.dipToPx(35));
        params1.rightMargin = StringUtils.dipToPx(20);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(StringUtils.dipToPx(120), StringUtils.dipToPx(35));
        config.leftParams = params1;
        config.rightParams = params2;
        ConfirmDialog dialog = new ConfirmDialog(topicActivity, config);
        // The listener keeps this adapter, the comment and its index for the delete that follows.
        dialog.setListener(new DeleteConfirmListener(this, comment, position));
        dialog.show();
    }

    /**
     * 构造默认的图片显示配置
     */
    private static DisplayImageOptions buildImageOptions() {
        // Built on first use and then shared by every instance. It caches avatars in memory and on
        // disk and draws them with a 100px corner radius.
        if (imageOptions == null) {
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.cacheInMemory(true);
            builder.cacheOnDisk(true);
            builder.displayer(new RoundedBitmapDisplayer(100));
            imageOptions = builder.build();
        }
        return imageOptions;
    }

    /**
     * Returns the live backing list rather than a copy, so changes made by callers show up in the
     * adapter.
     */
    public List<CommentData> getItems() {
        return items;
    }

    @Override
    public void onError(int errorCode, String msg) {

    }

    /**
     * Uses the comment id instead of the base class's position, so an id stays with its comment
     * when rows shift, for example after a delete.
     */
    @Override
    public long getItemId(int position) {
        return getItem(position).getCommentId();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CommentViewHolder holder;

        // Inflation, holder lookup and listener wiring happen only for a new row. The listeners
        // hold no position of their own.
        if (view == null) {
            view = View.inflate(AppConfig.getApplication(), LayoutRes.comment_list_item, null);
            holder = new CommentViewHolder();
            holder.avatarView = (ImageView) view.findViewById(ViewIds.avatar_image_view);
            holder.nameView = (TextView) view.findViewById(ViewIds.com_name_tv);
            holder.tagView = (TextView) view.findViewById(ViewIds.lou_zhu_tag_tv);
            holder.floorView = (TextView) view.findViewById(ViewIds.floor_tv);
            holder.timeView = (TextView) view.findViewById(ViewIds.time_tv);
            holder.deleteButton = (ImageView) view.findViewById(ViewIds.delete_btn);
            holder.messageButton = (ImageView) view.findViewById(ViewIds.message_btn);
            holder.contentView = (TextView) view.findViewById(ViewIds.com_content_tv);
            holder.dividerView = view.findViewById(ViewIds.image_divider);
            holder.replySectionView = (CommentReplySectionView) view.findViewById(ViewIds.comment_reply_section_view);
            holder.imageGridView = (TopicImageGridView) view.findViewById(ViewIds.topic_grid_view);
            // The panel listener casts the clicked view's tag to CommentViewHolder and then reads
            // the position from its message button.
            view.findViewById(ViewIds.comment_panel).setOnClickListener(new CommentReplyClickListener(this));
            holder.messageButton.setOnClickListener(new CommentReplyKeyboardClickListener(this));
            holder.deleteButton.setOnClickListener(new CommentDeleteClickListener(this));
            holder.replySectionView.setOnMoreReplyClickedListener(new MoreReplyClickListener(this));
            holder.replySectionView.setOnReplyItemClickListener(new ReplyItemClickListener(this));
            view.setTag(holder);
        } else {
            holder = (CommentViewHolder) view.getTag();
        }

        CommentData data = getItem(i);
        ImageLoaderHelper.getImageLoader().displayImage(data.getAuthorAvatar(), holder.avatarView, buildImageOptions());//显示头像

        // These positions are rewritten on each bind, so a recycled row's listeners act on the
        // comment it now shows.
        holder.messageButton.setTag(i);
        holder.deleteButton.setTag(i);
        holder.replySectionView.setTag(i);

        holder.nameView.setText(CommunityUtils.identity(data.getAuthorName()));//显示用户名

        // Moderator is checked first, so an author who is both moderator and original poster shows
        // only the moderator tag.
        if (data.getEntity().isBoardManager()) {
            holder.tagView.setVisibility(View.VISIBLE);
            holder.tagView.setText("版主");
        } else if (data.isLouzhu()) {
            holder.tagView.setVisibility(View.VISIBLE);
            holder.tagView.setText("楼主");
        } else {
            holder.tagView.setVisibility(View.GONE);
        }

        holder.floorView.setText(data.getFloorName());//显示楼层标识
        holder.timeView.setText(CommunityUtils.formatRelativeTime(data.getPublishTime()));//显示发布时间

        // Empty text is cleared as well as hidden, so a recycled row never keeps the previous
        // comment's text.
        if (StringUtils.isEmpty(data.getSummary())) {
            holder.contentView.setText("");
            holder.contentView.setVisibility(View.GONE);
        } else {
            holder.contentView.setText(data.getSummary());//显示评论内容
            holder.contentView.setVisibility(View.VISIBLE);
        }

        // The right_line view is looked up on each bind, because it is not in the holder, and it
        // is shown or hidden together with the delete button.
        if (data.isDeleteable()) {
            view.findViewById(ViewIds.right_line).setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            view.findViewById(ViewIds.right_line).setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
        }

        // The divider is shown only when the comment's reply list is not empty.
        if (StringUtils.isEmpty(data.getReplyList())) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }

        // The reply section and the image grid are set on every bind, whether the row is new or
        // recycled.
        holder.replySectionView.setCommentData(data);
        holder.imageGridView.setImageList(data.getImageList());

        return view;
    }

}
