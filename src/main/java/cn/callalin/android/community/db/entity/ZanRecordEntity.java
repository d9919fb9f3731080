/*
 * Holds one record tying a member's id, name and avatar to a topic, with a creation time and its
 * own recordId, all set through plain accessors.
 */
package cn.callalin.android.community.db.entity;

import cn.callalin.android.core.db.IdEntity;

import java.util.Date;

public class ZanRecordEntity extends IdEntity {
	private Date createTime;
	private String memberAvatar;
	private String memberId;
	private String memberName;
	private long recordId;
	private long topicId;

	/**
	 * Equality depends only on memberId: recordId, topicId and createTime are ignored and
	 * IdEntity's equals is not consulted, so two records by the same member on different topics
	 * compare equal.
	 */
	public boolean equals(Object object) {
		boolean result = true;

		if (this == object)
			return result;
		if (!(object instanceof ZanRecordEntity))
			return false;

		ZanRecordEntity other = (ZanRecordEntity) object;

		// Null-safe comparison: a null memberId equals only another null memberId.
		if (this.memberId != null) {
			if (!this.memberId.equals(other.memberId))
				result = false;
		} else if (other.memberId != null) {
			result = false;
		}
		return result;
	}

	public Date getCreateTime() {
		return this.createTime;
	}

	public String getMemberAvatar() {
		return this.memberAvatar;
	}

	public String getMemberId() {
		return this.memberId;
	}

	public String getMemberName() {
		return this.memberName;
	}

	public long getRecordId() {
		return this.recordId;
	}

	public long getTopicId() {
		return this.topicId;
	}

	/**
	 * Like equals, this uses only memberId, so equal records always hash alike.
	 */
	public int hashCode() {
		return this.memberId != null ? this.memberId.hashCode() : 0;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setMemberAvatar(String memberAvatar) {
		this.memberAvatar = memberAvatar;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public void setRecordId(long recordId) {
		this.recordId = recordId;
	}

	public void setTopicId(long topicId) {
		this.topicId = topicId;
	}
}
