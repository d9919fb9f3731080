package cn.callalin.android.community.api.data;

/**
 * What a reply to a comment sends: the comment, the reply it answers (null for none) and the text.
 */
public class PublishCommentReplyData {
    private long commentId;
    private Long replyId;
    private String content;

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public Long getReplyId() {
        return replyId;
    }

    public void setReplyId(Long replyId) {
        this.replyId = replyId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
