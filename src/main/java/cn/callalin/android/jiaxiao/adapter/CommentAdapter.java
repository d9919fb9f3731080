/*
 * Feeds a list view with comment rows: avatar, nickname, relative time, text, three optional
 * scores, an optional school link and a like (heart) control. The adapter keeps its own copy of
 * the comments and the like records read from DataCache when it is built. getView checks those
 * records to draw either a filled heart with no listener or an empty heart with a
 * ZanClickListener. A click on the empty heart goes through ZanClickListener, which calls syncZan
 * to post the like on a worker thread, adds a record to zanEntities and refreshes the adapter so
 * the row redraws as liked.
 */
package cn.callalin.android.jiaxiao.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.jiaxiao.DrawableIds;
import cn.callalin.android.jiaxiao.ImageCacheManager;
import cn.callalin.android.jiaxiao.LayoutResIds;
import cn.callalin.android.jiaxiao.ViewIds;
import cn.callalin.android.jiaxiao.dao.DataCache;
import cn.callalin.android.jiaxiao.entity.CommentEntity;
import cn.callalin.android.jiaxiao.entity.ZanEntity;
import cn.callalin.android.jiaxiao.view.GradedViewItem;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表adapter
 */
public class CommentAdapter extends BaseAdapter {

    /**
     * Rows are drawn from this private list; the lists passed to the constructor and setComments
     * are only copied from, so later changes to them are not seen here.
     */
    private List<CommentEntity> comments = new ArrayList<CommentEntity>();
    /**
     * Avatars are cached in memory and on disk, decoded as RGB_565, stretched to the view and
     * drawn with corner radius 100. An empty or failed URI shows the school-logo drawable.
     */
    private final DisplayImageOptions imageOptions;
    private boolean showSchoolName;
    /**
     * Like records checked by hasZanned. Package-visible so ZanClickListener can put a new record
     * at the front, which makes the row redraw as liked without reading DataCache again.
     */
    List<ZanEntity> zanEntities;

    public CommentAdapter(List<CommentEntity> comments) {
        this.comments.addAll(comments);
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(DrawableIds.jiaxiao__bg_school_logo)
                .showImageOnFail(DrawableIds.jiaxiao__bg_school_logo)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .displayer(new RoundedBitmapDisplayer(100))
                .build();

        // 从DataCache取赞过的评论
        zanEntities = (ArrayList<ZanEntity>) DataCache.getInstance().getAllZan();
    }

    /* @return 判断当前登录用户是否赞过此评论 */
    private boolean hasZanned(long dianpingId) {
        // With no logged-in user id nothing counts as liked, so every row shows the empty heart.
        String userId = ImageCacheManager.getUserId();
        if (StringUtils.isEmpty(userId))
            return false;

        // Linear scan over all records. A match needs both the same user id and the same comment
        // id, so likes by another account on this device do not fill the heart.
        for(ZanEntity zanEntity:zanEntities) {
            if (userId.equals(zanEntity.getUserId()) && (dianpingId == zanEntity.getCommentId())) {
                return true;
            }
        }
        return false;
    }

    /* 同步点赞记录 */
    final void syncZan(long commentId) {
        // 在子线程中同步点赞
        AppConfig.execute(new ZanSyncTask(this, commentId));
    }

    public CommentEntity getComment(int location) {
        return comments.get(location);
    }

    public void clearComments() {
        comments.clear();
        notifyDataSetChanged();
    }

    /**
     * New comments go to index 0. For example, a just-posted comment becomes row 0 and every other
     * row shifts down by one.
     */
    public void addComment(CommentEntity entry) {
        comments.add(0, entry);
        notifyDataSetChanged();
    }

    /**
     * When isNext is true the current rows are dropped and entries replace them; when false,
     * entries are appended after the existing rows. In both cases the view is notified after the
     * add.
     */
    public void setComments(List<CommentEntity> entries, boolean isNext) {
        if (isNext) {
            comments.clear();
            notifyDataSetChanged();
        }

        comments.addAll(entries);
        notifyDataSetChanged();
    }

    /**
     * Read only when getView binds a row, so set it before rows are drawn or notify the adapter
     * afterwards.
     */
    public void setShowSchoolName(boolean showSchoolName) {
        this.showSchoolName = showSchoolName;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int location) {
        return getComment(location);
    }

    @Override
    public long getItemId(int id) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder;
        // For a new row the layout is inflated with the application context and each child is
        // found once and stored in a CommentViewHolder on the tag. A recycled row takes the holder
        // from its tag instead.
        if (convertView == null) {
            holder = new CommentViewHolder(this);
            convertView = View.inflate(AppConfig.getApplication(), LayoutResIds.jiaxiao__item_list_comment, null);
            holder.nameView = (TextView) convertView.findViewById(ViewIds.item_list_comment_name);
            holder.avatarView = (ImageView) convertView.findViewById(ViewIds.item_list_comment_head);
            holder.timeView = (TextView) convertView.findViewById(ViewIds.item_list_comment_time);
            holder.contentView = (TextView) convertView.findViewById(ViewIds.item_list_comment_content);
            holder.heartView = (ImageView) convertView.findViewById(ViewIds.item_list_heart);
            holder.zanCountView = (TextView) convertView.findViewById(ViewIds.item_list_zan_count);

            convertView.findViewById(ViewIds.item_list_comment_score).setVisibility (View.VISIBLE);
            holder.score1View = (GradedViewItem) convertView.findViewById(ViewIds.view_graded1);
            holder.score2View = (GradedViewItem) convertView.findViewById(ViewIds.view_graded2);
            holder.score3View = (GradedViewItem) convertView.findViewById(ViewIds.view_graded3);
            holder.schoolView = (TextView) convertView.findViewById(ViewIds.item_list_comment_from_witch_school);

            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }

        final CommentEntity comment = comments.get(position);

        // 评价
        boolean showCommentScore = (
                (comment.getScore1() > 0) && (comment.getScore2() > 0) && (comment.getScore3() > 0));

        // The score block shows only when all three scores are above zero. For example, scores 4,
        // 5 and 0 hide the whole block.
        if (showCommentScore) {
            convertView.findViewById(ViewIds.item_list_comment_score).setVisibility(View.VISIBLE);
            // 更新各个分数
            holder.score1View.updateRating(comment.getScore1(), "");
            holder.score2View.updateRating(comment.getScore2(), "");
            holder.score3View.updateRating(comment.getScore3(), "");
        } else {
            convertView.findViewById(ViewIds.item_list_comment_score).setVisibility(View.GONE);
        }

        // The click listener carries this row's comment, so a tap opens the school of the comment
        // shown in the row.
        if (showSchoolName) {
            // 显示驾校名称
            holder.schoolView.setVisibility(View.VISIBLE);
            holder.schoolView.setText(comment.getJiaxiaoName());
            holder.schoolView.setOnClickListener(new CommentSchoolClickListener(this, comment));
        }

        // 点评内容
        holder.nameView.setText(comment.getNickname());
        // The avatar is loaded asynchronously with imageOptions; the view shows the placeholder
        // drawable until the image arrives or when the URI is empty.
        ImageLoader.getInstance().displayImage(comment.getAvatar(), holder.avatarView, imageOptions);
        // The time is formatted against the clock at bind time, so the text changes only when the
        // row is bound again.
        holder.timeView.setText(StringUtils.formatRelativeTime(comment.getCreateTime(), System.currentTimeMillis()));
        holder.contentView.setText(comment.getContent());

        // A count of 3 shows "3赞". Zero or a negative count shows an empty label.
        if (comment.getZanCount() > 0) {
            holder.zanCountView.setText(comment.getZanCount() + "赞");
        } else {
            holder.zanCountView.setText("");
        }

        // 已赞过的评论显示实心图标，否则可点赞
        if (hasZanned(comment.getDianpingId())) {
            holder.heartView.setImageResource(DrawableIds.jiaxiao__ic_heart_full);
            // 复用的item不能保留其他评论的点赞监听
            holder.heartView.setOnClickListener(null);

            // 赞数为0时，+1
            if (comment.getZanCount() <= 0) {
                // The user liked this comment but the stored count is still zero or below, so the
                // label shows "1赞" to count that like.
                holder.zanCountView.setText("1赞");
            }
        } else {
            holder.heartView.setImageResource(DrawableIds.jiaxiao__ic_heart_empty);
            // A new listener is set on every bind, so a recycled row never keeps the listener of
            // the comment it showed before.
            holder.heartView.setOnClickListener(new ZanClickListener(this, comment, holder.heartView));
        }

        return convertView;
    }
}
