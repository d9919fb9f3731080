/*
 * Describes one inquiry as a mutable bean built on IdEntity. It links a car, serial, dealer and
 * location by int ids to the user's name, mobile number, page and result. Only the creation time
 * has a default.
 */
package cn.callalin.bitauto.entity;

import cn.callalin.android.core.db.IdEntity;

import java.util.Date;

/**
 * 询价单实体类，用于记录用户的询价请求
 * 
 */

public class Order extends IdEntity {

	// 记录询价时传递的车的id
	private int carId;
	// 询价提交到的经销商的id
	private int dealerId;
	// 询价时的位置id
	private int locationId;
	// 用户提交的手机号
	private String mobile;
	// 询价所在页面
	private String pageUrl;
	// 询价结果
	private String result;
	// 询价时的车系id
	private int serialId;
	// 询价提交点
	private int submitPoint;
	// 用户提交时填写的姓名信息
	private String userName;
	// 记录询价时的创建时间
	private Date createTime = new Date();

	/**
	 * Ids that are never set stay 0, so an unset id cannot be told apart from an explicit zero.
	 */
	public int getCarId() {
		return carId;
	}

	/**
	 * Returns the stored Date itself, not a copy, so changing it from outside changes this order's
	 * time.
	 */
	public Date getCreateTime() {
		return createTime;
	}

	public int getDealerId() {
		return dealerId;
	}

	public int getLocationId() {
		return locationId;
	}

	public String getMobile() {
		return mobile;
	}

	public String getPageUrl() {
		return pageUrl;
	}

	public String getResult() {
		return result;
	}

	public int getSerialId() {
		return serialId;
	}

	public int getSubmitPoint() {
		return submitPoint;
	}

	public String getUserName() {
		return userName;
	}

	public void setCarId(int carId) {
		this.carId = carId;
	}

	/**
	 * Replaces the default time taken at construction, and passing null leaves the order with no
	 * time.
	 */
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setDealerId(int dealerId) {
		this.dealerId = dealerId;
	}

	public void setLocationId(int locationId) {
		this.locationId = locationId;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setPageUrl(String pageUrl) {
		this.pageUrl = pageUrl;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setSerialId(int serialId) {
		this.serialId = serialId;
	}

	public void setSubmitPoint(int submitPoint) {
		this.submitPoint = submitPoint;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
