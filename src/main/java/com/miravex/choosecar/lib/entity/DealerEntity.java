/*
 * Plain data holder for one dealer: id, names, logo, price and distance text, phone, jump url,
 * coordinates, address, business area and several flags. Each field has a getter and a setter,
 * with no checks and no derived values.
 */
package com.miravex.choosecar.lib.entity;

public class DealerEntity {
	private int dealerId;
	private String shortName;
	private String fullName;
	private String dealerLogo;
	/**
	 * Price, and distance below, are held as text, so they are kept exactly as given and never
	 * parsed or compared as numbers here.
	 */
	private String dealerPrice;
	private String distance;
	/**
	 * Stored as an int rather than a boolean, like is24Hour and isPhoneAuth, so callers compare
	 * the value themselves.
	 */
	private int isPromotion;
	private String phone;
	private String url; // 跳转地址
	/**
	 * When never set, the coordinates default to 0.0, which is a real coordinate rather than a
	 * marker for a missing value.
	 */
	private double baiduLat; // 纬度
	private double baiduLon; // 经度
	private String address;
	private String bussinessArea;
	private int is24Hour; // 是不是24小时
	private int isPhoneAuth; // 是不是已经认证的号码
	/**
	 * The only boolean flag. Its accessors are isHJK and setHJK, following the bean naming used
	 * for boolean fields.
	 */
	private boolean isHJK;
	public String getAddress() {
		return address;
	}

	public double getBaiduLat() {
		return baiduLat;
	}

	public double getBaiduLon() {
		return baiduLon;
	}

	public String getBussinessArea() {
		return bussinessArea;
	}

	public int getDealerId() {
		return dealerId;
	}

	public String getDealerLogo() {
		return dealerLogo;
	}

	public String getDealerPrice() {
		return dealerPrice;
	}

	public String getDistance() {
		return distance;
	}

	public String getFullName() {
		return fullName;
	}

	public int getIs24Hour() {
		return is24Hour;
	}

	public int getIsPhoneAuth() {
		return isPhoneAuth;
	}

	public int getIsPromotion() {
		return isPromotion;
	}

	public String getPhone() {
		return phone;
	}

	public String getShortName() {
		return shortName;
	}

	public String getUrl() {
		return url;
	}

	public boolean isHJK() {
		return isHJK;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setBaiduLat(double baiduLat) {
		this.baiduLat = baiduLat;
	}

	public void setBaiduLon(double baiduLon) {
		this.baiduLon = baiduLon;
	}

	public void setBussinessArea(String bussinessArea) {
		this.bussinessArea = bussinessArea;
	}

	public void setDealerId(int dealerId) {
		this.dealerId = dealerId;
	}

	public void setDealerLogo(String dealerLogo) {
		this.dealerLogo = dealerLogo;
	}

	public void setDealerPrice(String dealerPrice) {
		this.dealerPrice = dealerPrice;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	/**
	 * The parameter shares the field's name, so this.isHJK is needed to write the field.
	 */
	public void setHJK(boolean isHJK) {
		this.isHJK = isHJK;
	}

	public void setIs24Hour(int is24Hour) {
		this.is24Hour = is24Hour;
	}

	public void setIsPhoneAuth(int isPhoneAuth) {
		this.isPhoneAuth = isPhoneAuth;
	}

	public void setIsPromotion(int isPromotion) {
		this.isPromotion = isPromotion;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
