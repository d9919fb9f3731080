/*
 * Holds one reply in t_replys. FeedbackDb links each reply to its parent feedback through
 * feedbackId and returns a thread's replies sorted by createTime.
 */
package cn.callalin.android.feedback.entity;

import cn.callalin.android.core.db.IdEntity;

public class ReplysEntity extends IdEntity {

	private static final long serialVersionUID = 1966547709181917862L;
	private int adminReply;
	private String appUser;
	private String content;
	/**
	 * FeedbackDb.getReplys sorts replies ascending on this value, so smaller values list first.
	 */
	private long createTime;
	/**
	 * Whatever value is set here is overwritten by FeedbackDb on every save, saveReply or
	 * replaceReplys, with the parent feedback's id.
	 */
	private int feedbackId;
	private String nickName;
	private int replyId;
	private String userId;

	public String getAppUser() {
		return appUser;
	}

	public String getContent() {
		return content;
	}

	public long getCreateTime() {
		return createTime;
	}

	public int getFeedbackId() {
		return feedbackId;
	}

	public String getNickName() {
		return nickName;
	}

	public int getReplyId() {
		return replyId;
	}

	public String getUserId() {
		return userId;
	}

	/**
	 * Returns the stored int, not a boolean.
	 */
	public int isAdminReply() {
		return adminReply;
	}

	public void setAdminReply(int adminReply) {
		this.adminReply = adminReply;
	}

	public void setAppUser(String appUser) {
		this.appUser = appUser;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setFeedbackId(int feedbackId) {
		this.feedbackId = feedbackId;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setReplyId(int replyId) {
		this.replyId = replyId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
