/*
 * Holds one feedback record that FeedbackDb stores in and reads from t_feedback. It carries the
 * user's content and category, and the admin's reply fields, beside the local row id inherited
 * from IdEntity.
 */
package cn.callalin.android.feedback.entity;

import cn.callalin.android.core.db.IdEntity;

public class FeedbackEntity extends IdEntity {

	private static final long serialVersionUID = -4917513781929936916L;
	private String adminContent;
	private long adminDate;
	private String adminName;
	private int adminReplyStatus;

	private String appUser;
	private String category;
	private String content;
	/**
	 * FeedbackDb.getFeedbacks sorts on this value descending, so larger values list first.
	 */
	private long createTime;
	/**
	 * This is the key FeedbackDb.saveFeedbacks matches on to find an existing row; it is separate
	 * from the inherited local id, which that method copies across.
	 */
	private int feedbackId;
	private String userId;

	public String getAdminContent() {
		return adminContent;
	}

	public long getAdminDate() {
		return adminDate;
	}

	public String getAdminName() {
		return adminName;
	}

	public String getAppUser() {
		return appUser;
	}

	public String getCategory() {
		return category;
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

	public String getUserId() {
		return userId;
	}

	/**
	 * Returns the stored int unchanged, not a boolean, so callers compare the number.
	 */
	public int isAdminReplyStatus() {
		return adminReplyStatus;
	}

	public void setAdminContent(String adminContent) {
		this.adminContent = adminContent;
	}

	public void setAdminDate(long adminDate) {
		this.adminDate = adminDate;
	}

	public void setAdminName(String adminName) {
		this.adminName = adminName;
	}

	public void setAdminReplyStatus(int adminReplyStatus) {
		this.adminReplyStatus = adminReplyStatus;
	}

	public void setAppUser(String appUser) {
		this.appUser = appUser;
	}

	public void setCategory(String category) {
		this.category = category;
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

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
