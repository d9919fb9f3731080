/*
 * Plain data holder for one order: city, dealer, series, site and spec ids, a long time value, the
 * user's name and phone, an id and a boolean flag. Each setter stores its value as given, with no
 * validation or defaults beyond Java's zero, false and null.
 */
package com.miravex.choosecar.lib.ui.order.entity;

public class SubmitOrderEntity
{
	/**
	 * Read and written through get_Id and set_Id, not the usual bean names.
	 */
	private int _Id;
	private int cityId;
	private int dealerId;
	private boolean ishjkdealer;
	private int seriesId;
	private int siteId;
	private int specId;
	/**
	 * Kept as a long; nothing in this class sets its unit.
	 */
	private long time;
	private String userName;
	/**
	 * Stored unchecked; StringHelper.getIsPhone and isUserName can check values before they are
	 * set here.
	 */
	private String userPhone;
	public int getCityId() {
		return cityId;
	}
	public int getDealerId() {
		return dealerId;
	}
	public int getSeriesId() {
		return seriesId;
	}
	public int getSiteId() {
		return siteId;
	}
	public int getSpecId() {
		return specId;
	}
	public long getTime() {
		return time;
	}
	public String getUserName() {
		return userName;
	}
	public String getUserPhone() {
		return userPhone;
	}
	public int get_Id() {
		return _Id;
	}
	public boolean isIshjkdealer() {
		return ishjkdealer;
	}
	public void setCityId(int cityId) {
		this.cityId = cityId;
	}
	public void setDealerId(int dealerId) {
		this.dealerId = dealerId;
	}
	public void setIshjkdealer(boolean ishjkdealer) {
		this.ishjkdealer = ishjkdealer;
	}
	public void setSeriesId(int seriesId) {
		this.seriesId = seriesId;
	}
	public void setSiteId(int siteId) {
		this.siteId = siteId;
	}
	public void setSpecId(int specId) {
		this.specId = specId;
	}
	public void setTime(long time) {
		this.time = time;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}
	public void set_Id(int id) {
		_Id = id;
	}
}
