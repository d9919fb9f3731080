/*
 * Holds one dealer's details for display and selection. Identifiers, contact text, location,
 * prices and news details are all Strings, and a boolean marks whether the entry is checked.
 * Getters and setters pass values straight through without parsing.
 */
package cn.callalin.bitauto.data;

import java.io.Serializable;

public class DealerEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private String address;
	private String bizMode;
	/**
	 * The dealer ID is text here, while CutPriceResultEntity keeps its dealer ID as int, so
	 * matching the two needs a conversion.
	 */
	private String dealerId;
	private String dealerShortName;
	/**
	 * Latitude and Longitude are Strings and must be parsed before numeric use, so empty or
	 * malformed text fails at that parse, not when it is set here.
	 */
	private String Latitude;
	private String Longitude;
	/**
	 * All four price fields are text, so ordering or arithmetic on them needs parsing first.
	 */
	private String maxPrice;
	private String minPrice;
	/**
	 * The remaining days are kept as text, unlike the int day count in CutPriceResultEntity.
	 */
	private String newsRemainingDays;
	private String newsTitle;
	private String newsUrl;
	private String promotePrice;
	private String saleRange;
	private String tel400;
	private String vendorPrice;
	/**
	 * This is not a listing value but a selection flag, false until setChecked(true). Its getter
	 * is named isChecked, in line with the JavaBeans naming for booleans.
	 */
	private boolean checked;

	public String getAddress() {
		return address;
	}

	public String getBizMode() {
		return bizMode;
	}

	public String getDealerId() {
		return dealerId;
	}

	public String getDealerShortName() {
		return dealerShortName;
	}

	public String getLatitude() {
		return Latitude;
	}

	public String getLongitude() {
		return Longitude;
	}

	public String getMaxPrice() {
		return maxPrice;
	}

	public String getMinPrice() {
		return minPrice;
	}

	public String getNewsRemainingDays() {
		return newsRemainingDays;
	}

	public String getNewsTitle() {
		return newsTitle;
	}

	public String getNewsUrl() {
		return newsUrl;
	}

	public String getPromotePrice() {
		return promotePrice;
	}

	public String getSaleRange() {
		return saleRange;
	}

	public String getTel400() {
		return tel400;
	}

	public String getVendorPrice() {
		return vendorPrice;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setBizMode(String bizMode) {
		this.bizMode = bizMode;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setDealerId(String dealerId) {
		this.dealerId = dealerId;
	}

	public void setDealerShortName(String dealerShortName) {
		this.dealerShortName = dealerShortName;
	}

	public void setLatitude(String latitude) {
		Latitude = latitude;
	}

	public void setLongitude(String longitude) {
		Longitude = longitude;
	}

	public void setMaxPrice(String maxPrice) {
		this.maxPrice = maxPrice;
	}

	public void setMinPrice(String minPrice) {
		this.minPrice = minPrice;
	}

	public void setNewsRemainingDays(String newsRemainingDays) {
		this.newsRemainingDays = newsRemainingDays;
	}

	public void setNewsTitle(String newsTitle) {
		this.newsTitle = newsTitle;
	}

	public void setNewsUrl(String newsUrl) {
		this.newsUrl = newsUrl;
	}

	public void setPromotePrice(String promotePrice) {
		this.promotePrice = promotePrice;
	}

	public void setSaleRange(String saleRange) {
		this.saleRange = saleRange;
	}

	public void setTel400(String tel400) {
		this.tel400 = tel400;
	}

	public void setVendorPrice(String vendorPrice) {
		this.vendorPrice = vendorPrice;
	}

}
