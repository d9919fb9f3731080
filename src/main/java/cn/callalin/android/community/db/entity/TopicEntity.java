/*
 * Data holder for one community topic: board, label, activity and author ids and names, text
 * fields, timestamps, counters and a set of boolean flags, all reached through plain accessors
 * with no checks. Identity rests on topicId together with the IdEntity base, since equals and
 * hashCode both combine the base class result with topicId.
 */
package cn.callalin.android.community.db.entity;

import cn.callalin.android.core.db.IdEntity;

import java.util.Date;

public class TopicEntity extends IdEntity {
	/**
	 * Integer codes for tabType; setTabType stores any int and never checks it against these four
	 * values.
	 */
	public static final int TAB_JINGHUA = 2;
	public static final int TAB_LAST_POST = 1;
	public static final int TAB_LAST_REPLY = 0;
	public static final int TAB_MEITU = 3;

	private int activityId;
	private String activityName;
	private String authorAvatar;
	private String authorId;
	private String authorName;
	private long boardId;
	private boolean boardManager;
	private String boardName;
	private int commentCount;
	private String content;
	private boolean deleteable;
	private boolean editable;
	private boolean favoriteable;
	/**
	 * Kept as one raw string, as is zanList; nothing in this class splits or parses it.
	 */
	private String imageList;
	private boolean jinghua;
	/**
	 * Date fields stay null until set, and the getters return the stored Date instance itself, so
	 * mutating a returned Date changes this entity.
	 */
	private Date jinghuaTime;
	private long labelId;
	private String labelName;
	private Date lastReplyTime;
	private boolean manageable;
	private boolean meitu;
	private Date publishTime;
	private String summary;
	private int tabType;
	private String title;
	/**
	 * The only field of this class used by equals and hashCode; changing it while the entity sits
	 * in a HashSet or as a HashMap key leaves it in the wrong bucket.
	 */
	private long topicId;
	private int zanCount;
	private boolean zanable;
	private String zanList;
	private boolean zhiding;

	/**
	 * Checks run in order: same reference, instanceof TopicEntity, IdEntity's own equals, then
	 * topicId; because the type test uses instanceof, a subclass instance can pass it.
	 */
	public boolean equals(Object object) {
		boolean result = true;
		if (this == object)
			return result;
		if (!(object instanceof TopicEntity))
			return false;
		if (!super.equals(object))
			return false;
		TopicEntity other = (TopicEntity) object;
		// All other fields are ignored, so two copies of one topic with different zanCount or
		// title are equal.
		if (this.topicId == other.topicId)
			return result;
		result = false;
		return result;
	}

	public int getActivityId() {
		return this.activityId;
	}

	public String getActivityName() {
		return this.activityName;
	}

	public String getAuthorAvatar() {
		return this.authorAvatar;
	}

	public String getAuthorId() {
		return this.authorId;
	}

	public String getAuthorName() {
		return this.authorName;
	}

	public long getBoardId() {
		return this.boardId;
	}

	public String getBoardName() {
		return this.boardName;
	}

	public int getCommentCount() {
		return this.commentCount;
	}

	public String getContent() {
		return this.content;
	}

	public String getImageList() {
		return this.imageList;
	}

	public Date getJinghuaTime() {
		return this.jinghuaTime;
	}

	public long getLabelId() {
		return this.labelId;
	}

	public String getLabelName() {
		return this.labelName;
	}

	public Date getLastReplyTime() {
		return this.lastReplyTime;
	}

	public Date getPublishTime() {
		return this.publishTime;
	}

	public String getSummary() {
		return this.summary;
	}

	public int getTabType() {
		return this.tabType;
	}

	public String getTitle() {
		return this.title;
	}

	public long getTopicId() {
		return this.topicId;
	}

	public int getZanCount() {
		return this.zanCount;
	}

	public String getZanList() {
		return this.zanList;
	}

	/**
	 * Folds the 64-bit topicId into 32 bits by XOR of its high and low halves and adds it to 31
	 * times the base hash; e.g. base hash 1 and topicId 5 give 31 + 5 = 36, while topicId
	 * 4294967297 (2^32 + 1) folds to 0, giving 31.
	 */
	public int hashCode() {
		// The arithmetic is done in long, and the final cast keeps only the low 32 bits of the
		// sum.
		long base = 31L * super.hashCode();
		long id = this.topicId;
		long hash = base + (int) (id ^ id >>> 32);
		return (int) hash;
	}

	public boolean isBoardManager() {
		return this.boardManager;
	}

	public boolean isDeleteable() {
		return this.deleteable;
	}

	public boolean isEditable() {
		return this.editable;
	}

	public boolean isFavoriteable() {
		return this.favoriteable;
	}

	public boolean isJinghua() {
		return this.jinghua;
	}

	public boolean isManageable() {
		return this.manageable;
	}

	public boolean isMeitu() {
		return this.meitu;
	}

	public boolean isZanable() {
		return this.zanable;
	}

	public boolean isZhiding() {
		return this.zhiding;
	}

	public void setActivityId(int activityId) {
		this.activityId = activityId;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public void setAuthorAvatar(String authorAvatar) {
		this.authorAvatar = authorAvatar;
	}

	public void setAuthorId(String authorId) {
		this.authorId = authorId;
	}

	public void setAuthorName(String authorName) {
		this.authorName = authorName;
	}

	public void setBoardId(long boardId) {
		this.boardId = boardId;
	}

	public void setBoardManager(boolean boardManager) {
		this.boardManager = boardManager;
	}

	public void setBoardName(String boardName) {
		this.boardName = boardName;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDeleteable(boolean deleteable) {
		this.deleteable = deleteable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public void setFavoriteable(boolean favoriteable) {
		this.favoriteable = favoriteable;
	}

	public void setImageList(String imageList) {
		this.imageList = imageList;
	}

	public void setJinghua(boolean jinghua) {
		this.jinghua = jinghua;
	}

	public void setJinghuaTime(Date jinghuaTime) {
		this.jinghuaTime = jinghuaTime;
	}

	public void setLabelId(long labelId) {
		this.labelId = labelId;
	}

	public void setLabelName(String labelName) {
		this.labelName = labelName;
	}

	public void setLastReplyTime(Date lastReplyTime) {
		this.lastReplyTime = lastReplyTime;
	}

	public void setManageable(boolean manageable) {
		this.manageable = manageable;
	}

	public void setMeitu(boolean meitu) {
		this.meitu = meitu;
	}

	public void setPublishTime(Date publishTime) {
		this.publishTime = publishTime;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setTabType(int tabType) {
		this.tabType = tabType;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTopicId(long topicId) {
		this.topicId = topicId;
	}

	public void setZanCount(int zanCount) {
		this.zanCount = zanCount;
	}

	public void setZanList(String zanList) {
		this.zanList = zanList;
	}

	public void setZanable(boolean zanable) {
		this.zanable = zanable;
	}

	public void setZhiding(boolean zhiding) {
		this.zhiding = zhiding;
	}
}
