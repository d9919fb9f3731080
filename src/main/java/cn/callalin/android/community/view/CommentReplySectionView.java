/*
 * Builds the reply list shown under one comment. setCommentData drops any earlier rows, adds one
 * reply row per reply with an 8 dp top margin and, when more replies exist than are listed, adds a
 * right-aligned link showing that count. With an empty reply list the section hides itself. Click
 * listeners are attached only while rows are built, so both callbacks must be set before
 * setCommentData.
 */
package cn.callalin.android.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.community.db.data.CommentData;
import cn.callalin.android.community.db.data.CommentReplyData;
import cn.callalin.android.core.utils.StringUtils;

import java.util.List;

public class CommentReplySectionView extends LinearLayout {

    private CommentData commentData;

    ViewClickCallback moreReplyListener;
    ReplyItemCallback replyItemListener;

    public CommentReplySectionView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    public CommentReplySectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    private void loadReplies() {
        List<CommentReplyData> replyList = commentData.getReplyList();
        // An empty reply list hides the whole section and adds no rows.
        if (StringUtils.isEmpty(replyList)) {
            this.setVisibility(GONE);
        } else {
            LinearLayout.LayoutParams lp;
            for (CommentReplyData data : replyList) {
                CommentReplyTextView view = new CommentReplyTextView(this.getContext(), data);
                // Rows get a click listener only if the reply callback was already set. Setting it
                // later leaves the existing rows without one.
                if (replyItemListener != null) {
                    view.setOnClickListener(new ReplyItemClickListener(this, data));
                }
                lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.topMargin = StringUtils.dipToPx(8);
                this.addView(view, lp);
            }

            // A count of 0 or less adds no link. A count of 5 gives a link whose text carries the
            // number 5 and which opens more replies through SectionClickListener.
            if (commentData.getMoreReplyCount() > 0) {
                TextView moreReply = new TextView(this.getContext());
                moreReply.setText("更多" + commentData.getMoreReplyCount() + "条回复>");
                moreReply.setTextColor(0xff4292e7);
                moreReply.setGravity(Gravity.RIGHT);
                lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.topMargin = StringUtils.dipToPx(8);
                this.addView(moreReply, lp);
                moreReply.setOnClickListener(new SectionClickListener(this));
            }
            // Set explicitly because an earlier call with an empty list may have left the view
            // GONE.
            this.setVisibility(VISIBLE);
        }

    }

    public void setCommentData(CommentData commentData) {
        this.commentData = commentData;
        // Old rows are removed first, so calling this again replaces the replies instead of
        // stacking another comment's replies below them.
        this.removeAllViews();
        this.loadReplies();
    }

    public void setOnMoreReplyClickedListener(ViewClickCallback listener) {
        this.moreReplyListener = listener;
    }

    public void setOnReplyItemClickListener(ReplyItemCallback listener) {
        this.replyItemListener = listener;
    }
}
