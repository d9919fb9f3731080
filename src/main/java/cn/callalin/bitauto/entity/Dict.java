/*
 * Stores one dictionary record on top of IdEntity: two names, a display value paired with a stored
 * value, an order and a status, and who created and last updated it, and when. It is a plain bean
 * with no logic: each getter returns its field and each setter replaces it.
 */
package cn.callalin.bitauto.entity;

import cn.callalin.android.core.db.IdEntity;

public class Dict extends IdEntity {

	private String cname;
	/**
	 * Timestamps are kept as strings exactly as supplied, and nothing here parses them or checks
	 * their format.
	 */
	private String createTime;
	/**
	 * User ids, order and status are boxed Integer, so null means "not set" and must be checked
	 * before unboxing to int.
	 */
	private Integer createUserId;
	private String createUsername;
	private String description;
	/**
	 * The display order is only stored, and nothing in this class sorts by it.
	 */
	private Integer displayOrder;
	private String displayValue;
	private String ename;
	private String note;
	private Integer status;
	/**
	 * storeValue and displayValue are independent fields, so setting one never updates the other.
	 */
	private String storeValue;
	private String updateTime;
	private Integer updateUserId;
	private String updateUsername;

	public String getCname() {
		return cname;
	}

	public String getCreateTime() {
		return createTime;
	}

	public Integer getCreateUserId() {
		return createUserId;
	}

	public String getCreateUsername() {
		return createUsername;
	}

	public String getDescription() {
		return description;
	}

	public Integer getDisplayOrder() {
		return displayOrder;
	}

	public String getDisplayValue() {
		return displayValue;
	}

	public String getEname() {
		return ename;
	}

	public String getNote() {
		return note;
	}

	public Integer getStatus() {
		return status;
	}

	public String getStoreValue() {
		return storeValue;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public Integer getUpdateUserId() {
		return updateUserId;
	}

	public String getUpdateUsername() {
		return updateUsername;
	}

	public void setCname(String cname) {
		this.cname = cname;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setCreateUserId(Integer createUserId) {
		this.createUserId = createUserId;
	}

	public void setCreateUsername(String createUsername) {
		this.createUsername = createUsername;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDisplayOrder(Integer displayOrder) {
		this.displayOrder = displayOrder;
	}

	public void setDisplayValue(String displayValue) {
		this.displayValue = displayValue;
	}

	public void setEname(String ename) {
		this.ename = ename;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setStoreValue(String storeValue) {
		this.storeValue = storeValue;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setUpdateUserId(Integer updateUserId) {
		this.updateUserId = updateUserId;
	}

	public void setUpdateUsername(String updateUsername) {
		this.updateUsername = updateUsername;
	}

}
