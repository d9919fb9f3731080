/*
 * Holds one car's listing values as plain mutable fields, with a getter and setter for each and no
 * checking or conversion, so every getter returns the last value set. It is Serializable and
 * Comparable, and its natural order comes only from the text in Engine_ExhaustForFloat.
 */
package cn.callalin.bitauto.data;

import java.io.Serializable;

public class BitAutoCarEntity implements Serializable, Comparable<BitAutoCarEntity> {

	/**
	 * The serial version is fixed, so instances serialized before a field is added or removed
	 * still deserialize; changing this number makes those older serialized forms unreadable.
	 */
	private static final long serialVersionUID = 1L;
	private String AveragePrice;
	private String CarImg;
	private String CarReferPrice;
	private String Car_ID;
	private String Car_Name;
	private String Car_SaleState;
	private String Car_YearType;
	/**
	 * This value drives the sort order but is kept as a String, so comparisons are made character
	 * by character, not numerically.
	 */
	private String Engine_ExhaustForFloat;
	private String Engine_MaxPower;
	/**
	 * MaxPrice and MinPrice are boxed Float and stay null until set, so unboxing an unset one
	 * throws NullPointerException.
	 */
	private Float MaxPrice;
	private Float MinPrice;
	private String UnderPan_ForwardGearNum;
	private String UnderPan_TransmissionType;

	/**
	 * Orders cars with String.compareTo on the exhaust text. For example, "1.6" sorts before
	 * "2.0", and "10" sorts before "9" because '1' precedes '9'. Both entities must have this
	 * field set, since a null on either side throws NullPointerException. Equal text returns 0
	 * even when the other fields differ.
	 */
	@Override
	public int compareTo(BitAutoCarEntity another) {
		return this.getEngine_ExhaustForFloat().compareTo(
				another.getEngine_ExhaustForFloat());
	}

	public String getAveragePrice() {
		return AveragePrice;
	}

	public String getCarImg() {
		return CarImg;
	}

	public String getCarReferPrice() {
		return CarReferPrice;
	}

	public String getCar_ID() {
		return Car_ID;
	}

	public String getCar_Name() {
		return Car_Name;
	}

	public String getCar_SaleState() {
		return Car_SaleState;
	}

	public String getCar_YearType() {
		return Car_YearType;
	}

	public String getEngine_ExhaustForFloat() {
		return Engine_ExhaustForFloat;
	}

	public String getEngine_MaxPower() {
		return Engine_MaxPower;
	}

	public Float getMaxPrice() {
		return MaxPrice;
	}

	public Float getMinPrice() {
		return MinPrice;
	}

	public String getUnderPan_ForwardGearNum() {
		return UnderPan_ForwardGearNum;
	}

	public String getUnderPan_TransmissionType() {
		return UnderPan_TransmissionType;
	}

	public void setAveragePrice(String averagePrice) {
		AveragePrice = averagePrice;
	}

	public void setCarImg(String carImg) {
		CarImg = carImg;
	}

	public void setCarReferPrice(String carReferPrice) {
		CarReferPrice = carReferPrice;
	}

	public void setCar_ID(String car_ID) {
		Car_ID = car_ID;
	}

	public void setCar_Name(String car_Name) {
		Car_Name = car_Name;
	}

	public void setCar_SaleState(String car_SaleState) {
		Car_SaleState = car_SaleState;
	}

	public void setCar_YearType(String car_YearType) {
		Car_YearType = car_YearType;
	}

	public void setEngine_ExhaustForFloat(String engine_ExhaustForFloat) {
		Engine_ExhaustForFloat = engine_ExhaustForFloat;
	}

	public void setEngine_MaxPower(String engine_MaxPower) {
		Engine_MaxPower = engine_MaxPower;
	}

	public void setMaxPrice(Float maxPrice) {
		MaxPrice = maxPrice;
	}

	public void setMinPrice(Float minPrice) {
		MinPrice = minPrice;
	}

	public void setUnderPan_ForwardGearNum(String underPan_ForwardGearNum) {
		UnderPan_ForwardGearNum = underPan_ForwardGearNum;
	}

	public void setUnderPan_TransmissionType(String underPan_TransmissionType) {
		UnderPan_TransmissionType = underPan_TransmissionType;
	}

}
