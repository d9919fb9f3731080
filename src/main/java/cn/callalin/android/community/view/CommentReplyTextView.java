/*
 * Renders one comment reply as a single styled line: the author name with a full-width colon, the
 * reply body, then a space and a relative publish time. Each piece carries its own color and
 * absolute text size. Both the constructor and setReply store the reply and rebuild the text, so
 * the view always shows the last reply it was given.
 */
package cn.callalin.android.community.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import cn.callalin.android.community.util.CommunityUtils;
import cn.callalin.android.community.db.data.CommentReplyData;
import cn.callalin.android.core.utils.StringUtils;

/**
 * 评论的回复View
 */
public class CommentReplyTextView extends TextView {

    private CommentReplyData reply;

    public CommentReplyTextView(Context context, CommentReplyData reply) {
        super(context);
        this.reply = reply;
        updateText();
    }

    /**
     * Applies every given span across the whole text. A null text becomes empty, so a missing
     * field adds nothing to the line. SPAN_INCLUSIVE_INCLUSIVE lets the style also cover text
     * inserted at either edge.
     */
    private SpannableString createSpannable(String text, Object... spans) {
        if (text == null) {
            text = "";
        }
        SpannableString spannableString = new SpannableString(text);
        for (Object span : spans) {
            spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }

    private void updateText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        builder.append(createSpannable(reply.getAuthorName() + "：", new ForegroundColorSpan(0xFF4292e7), new AbsoluteSizeSpan(StringUtils.dipToPx(12))));
        builder.append(createSpannable(reply.getContent(), new ForegroundColorSpan(0xFF6c6c6d), new AbsoluteSizeSpan(StringUtils.dipToPx(12))));
        // The time is drawn at 10 dip, smaller than the 12 dip name and body. The leading space
        // keeps it apart from the content.
        builder.append(createSpannable(" " + CommunityUtils.formatRelativeTime(reply.getPublishTime()), new ForegroundColorSpan(0xFF999999), new AbsoluteSizeSpan(StringUtils.dipToPx(10))));

        setText(builder);
    }

    public void setReply(CommentReplyData reply) {
        this.reply = reply;
        updateText();
    }
}
