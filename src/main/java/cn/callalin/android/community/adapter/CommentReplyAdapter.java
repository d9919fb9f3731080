/*
 * Builds reply rows in code instead of inflating a layout. Each row is a vertical LinearLayout:
 * child 0 is a CommentReplyTextView and child 1 is a load-more label that starts hidden. Taps on
 * the row go to ReplyClickListener and taps on the label go to LoadMoreClickListener, and both
 * reach back to the owning CommentActivity. The row's tag holds its position so the row listener
 * can find its reply, and the externally set hasMore flag decides whether the label appears.
 */
package cn.callalin.android.community.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.community.Drawable2;
import cn.callalin.android.community.activity.CommentActivity;
import cn.callalin.android.community.db.data.CommentReplyData;
import cn.callalin.android.community.view.CommentReplyTextView;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StringUtils;

import java.util.List;

public class CommentReplyAdapter extends DataListAdapter<CommentReplyData> {

    CommentActivity activity;
    private boolean hasMore;

    public CommentReplyAdapter(final CommentActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it change what the
     * adapter shows.
     */
    public List<CommentReplyData> getItems() {
        return items;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        CommentReplyData replyData = getItem(position);
        LinearLayout layout;
        // A new row receives its reply through the text view's constructor. A recycled row
        // receives it through setReply on child 0, which depends on the child order built here.
        if (view == null) {
            layout = new LinearLayout(AppConfig.getApplication());

            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(StringUtils.dipToPx(48), StringUtils.dipToPx(5), 0, StringUtils.dipToPx(5));

            CommentReplyTextView textView = new CommentReplyTextView(AppConfig.getApplication(), replyData);
            textView.setBackgroundResource(Drawable2.comment_list_view_selector);
            LinearLayout.LayoutParams replyParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            replyParam.rightMargin = StringUtils.dipToPx(10);
            layout.addView(textView, replyParam);

            TextView loadView = new TextView(AppConfig.getApplication());
            loadView.setVisibility(TextView.GONE);
            loadView.setText("点击查看更多");
            loadView.setTextColor(0xff4292e7);
            loadView.setBackgroundResource(Drawable2.reply_list_load_more_text_bg);
            loadView.setPadding(StringUtils.dipToPx(2), StringUtils.dipToPx(3), StringUtils.dipToPx(2), StringUtils.dipToPx(3));
            LinearLayout.LayoutParams loadLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            loadLayoutParams.gravity = Gravity.RIGHT;
            loadLayoutParams.rightMargin = StringUtils.dipToPx(10);
            loadLayoutParams.topMargin = StringUtils.dipToPx(10);
            layout.addView(loadView, loadLayoutParams);
            loadView.setOnClickListener(new LoadMoreClickListener(this));

            layout.setOnClickListener(new ReplyClickListener(this));

        } else {
            layout = (LinearLayout) view;
            CommentReplyTextView textView = (CommentReplyTextView) layout.getChildAt(0);
            textView.setReply(replyData);
        }

        // The label shows only under the last row, and only when hasMore is true; every other row
        // hides it, since a recycled view may carry the visible state.
        if (position == getCount() - 1 && hasMore) {
            layout.getChildAt(1).setVisibility(View.VISIBLE);
        } else {
            layout.getChildAt(1).setVisibility(View.GONE);
        }
        // Set on every bind, so ReplyClickListener reads the current position even when the row
        // was recycled.
        layout.setTag(position);
        return layout;
    }

    /**
     * Only stores the flag, which takes effect the next time rows are bound. A caller that needs
     * the label updated at once must also refresh the list.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public void onError(int apiResponseStausEc, String resultMessage) {

    }

}
