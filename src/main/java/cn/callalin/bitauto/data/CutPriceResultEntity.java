/*
 * Carries one result row as plain fields that cover the car, the dealer, the city, map coordinates
 * and prices, each with a direct getter and setter. Prices and coordinates use boxed Float, IDs
 * and counts use int, and the update time uses java.util.Date. Nothing is computed from one field
 * to another.
 */
package cn.callalin.bitauto.data;

import java.io.Serializable;
import java.util.Date;

public class CutPriceResultEntity implements Serializable {

	/**
	 * The serial version is fixed, so serialized rows stay readable when fields are added, unless
	 * this number changes.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * This is a boxed Float, so an unset coordinate is null rather than 0.0 and must be checked
	 * before unboxing.
	 */
	private Float BaiduMapLat;// 百度地图坐标（纬度）
	private Float BaiduMapLng;// 百度地图坐标（经度）
	/**
	 * CarId, DealerId, RemainDay, SerialId and id are primitive ints, and each reads 0 when never
	 * set.
	 */
	private int CarId;
	private String CarImage;
	private String CarName;
	private String CarYear;
	/**
	 * CityId is a String while the other IDs here are int, so it is stored and compared as text.
	 */
	private String CityId;
	private String CityName;
	private String CsShowName;
	private String DealerAddress;
	private String DealerFullName;
	private int DealerId;
	private String DealerName;
	private String DealerTel;
	private String DealerType;// 经销商类别
	/**
	 * This is stored as given and is not computed from ReferPrice and SalePrice, so it can
	 * disagree with them.
	 */
	private Float DepreciatePrice;// 降价幅度
	private Float ReferPrice;// 参考价格
	/**
	 * Negative or zero values are not rejected by the setter.
	 */
	private int RemainDay;// 新闻剩余有效期
	private Float SalePrice;// 销售价
	private String SaleRegion;// 销售区域
	private int SerialId;
	private String StoreState;// 经销商所在库存状态
	/**
	 * The getter and setter pass the Date reference itself, so mutating that Date afterwards also
	 * changes this row's value.
	 */
	private Date UpdateTime;
	/**
	 * The lowercase id is separate from CarId, DealerId and SerialId.
	 */
	private int id;

	public Float getBaiduMapLat() {
		return BaiduMapLat;
	}

	public Float getBaiduMapLng() {
		return BaiduMapLng;
	}

	public int getCarId() {
		return CarId;
	}

	public String getCarImage() {
		return CarImage;
	}

	public String getCarName() {
		return CarName;
	}

	public String getCarYear() {
		return CarYear;
	}

	public String getCityId() {
		return CityId;
	}

	public String getCityName() {
		return CityName;
	}

	public String getCsShowName() {
		return CsShowName;
	}

	public String getDealerAddress() {
		return DealerAddress;
	}

	public String getDealerFullName() {
		return DealerFullName;
	}

	public int getDealerId() {
		return DealerId;
	}

	public String getDealerName() {
		return DealerName;
	}

	public String getDealerTel() {
		return DealerTel;
	}

	public String getDealerType() {
		return DealerType;
	}

	public Float getDepreciatePrice() {
		return DepreciatePrice;
	}

	public int getId() {
		return id;
	}

	public Float getReferPrice() {
		return ReferPrice;
	}

	public int getRemainDay() {
		return RemainDay;
	}

	public Float getSalePrice() {
		return SalePrice;
	}

	public String getSaleRegion() {
		return SaleRegion;
	}

	public int getSerialId() {
		return SerialId;
	}

	public String getStoreState() {
		return StoreState;
	}

	public Date getUpdateTime() {
		return UpdateTime;
	}

	public void setBaiduMapLat(Float baiduMapLat) {
		BaiduMapLat = baiduMapLat;
	}

	public void setBaiduMapLng(Float baiduMapLng) {
		BaiduMapLng = baiduMapLng;
	}

	public void setCarId(int carId) {
		CarId = carId;
	}

	public void setCarImage(String carImage) {
		CarImage = carImage;
	}

	public void setCarName(String carName) {
		CarName = carName;
	}

	public void setCarYear(String carYear) {
		CarYear = carYear;
	}

	public void setCityId(String cityId) {
		CityId = cityId;
	}

	public void setCityName(String cityName) {
		CityName = cityName;
	}

	public void setCsShowName(String csShowName) {
		CsShowName = csShowName;
	}

	public void setDealerAddress(String dealerAddress) {
		DealerAddress = dealerAddress;
	}

	public void setDealerFullName(String dealerFullName) {
		DealerFullName = dealerFullName;
	}

	public void setDealerId(int dealerId) {
		DealerId = dealerId;
	}

	public void setDealerName(String dealerName) {
		DealerName = dealerName;
	}

	public void setDealerTel(String dealerTel) {
		DealerTel = dealerTel;
	}

	public void setDealerType(String dealerType) {
		DealerType = dealerType;
	}

	public void setDepreciatePrice(Float depreciatePrice) {
		DepreciatePrice = depreciatePrice;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setReferPrice(Float referPrice) {
		ReferPrice = referPrice;
	}

	public void setRemainDay(int remainDay) {
		RemainDay = remainDay;
	}

	public void setSalePrice(Float salePrice) {
		SalePrice = salePrice;
	}

	public void setSaleRegion(String saleRegion) {
		SaleRegion = saleRegion;
	}

	public void setSerialId(int serialId) {
		SerialId = serialId;
	}

	public void setStoreState(String storeState) {
		StoreState = storeState;
	}

	public void setUpdateTime(Date updateTime) {
		UpdateTime = updateTime;
	}

}
