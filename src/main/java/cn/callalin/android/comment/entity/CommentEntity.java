package cn.callalin.android.comment.entity;

import cn.callalin.android.core.db.IdEntity;

/**
 * 点评实体信息, one row of t_comment; it travels in intents as a Serializable extra.
 */
public class CommentEntity extends IdEntity {

    private static final long serialVersionUID = 3141592653589793238L;

    private int commentId;
    private int caiCount;
    private int zanCount;
    private String content;
    /**
     * 1 for a recommended (精华) comment, 0 otherwise.
     */
    private int cream;
    private String headUrl;
    private int gender;
    private int sendSuccess;
    private int score1;
    private int score2;
    private int score3;
    private int score4;
    private int score5;
    private int score6;
    private int score7;
    private int score8;
    private int score9;
    private int score10;
    private String nickName;
    private int remarkCount;
    private int quoteCount;
    private long sendTime;
    private String authToken;
    private String token;
    private String topic;
    /**
     * The comment's reply list as JSON text.
     */
    private String remark;

    public int getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public int getRemarkCount() {
        return remarkCount;
    }

    public String getRemark() {
        return remark;
    }

    public long getSendTime() {
        return sendTime;
    }

    public String getToken() {
        return token;
    }

    public String getTopic() {
        return topic;
    }

    public int isCream() {
        return cream;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setCaiCount(int caiCount) {
        this.caiCount = caiCount;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCream(int cream) {
        this.cream = cream;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setQuoteCount(int quoteCount) {
        this.quoteCount = quoteCount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemarkCount(int remarkCount) {
        this.remarkCount = remarkCount;
    }

    public void setScore1(int score1) {
        this.score1 = score1;
    }

    public void setScore2(int score2) {
        this.score2 = score2;
    }

    public void setScore3(int score3) {
        this.score3 = score3;
    }

    public void setScore4(int score4) {
        this.score4 = score4;
    }

    public void setScore5(int score5) {
        this.score5 = score5;
    }

    public void setScore6(int score6) {
        this.score6 = score6;
    }

    public void setScore7(int score7) {
        this.score7 = score7;
    }

    public void setScore8(int score8) {
        this.score8 = score8;
    }

    public void setScore9(int score9) {
        this.score9 = score9;
    }

    public void setScore10(int score10) {
        this.score10 = score10;
    }

    public void setSendSuccess(int sendSuccess) {
        this.sendSuccess = sendSuccess;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setZanCount(int zanCount) {
        this.zanCount = zanCount;
    }
}
