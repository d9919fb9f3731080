/*
 * Holds one car's values: int IDs; text for the name, year, image, displacement, gearbox and
 * power; and boxed Float prices. Each has a plain getter and setter, and nothing is derived or
 * checked.
 */
package cn.callalin.bitauto.data;

import java.io.Serializable;

public class CarEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * CarID, CsID and id are three separate int fields. Each reads 0 when unset, and none is kept
	 * in step with the others.
	 */
	private int CarID;
	private String CarName;
	/**
	 * The reference price is text, while the min and max prices are Float, so it is never compared
	 * with them here.
	 */
	private String CarReferPrice;
	private String CarYear;
	private String CoverImage;
	private int CsID;
	private String Displacement;
	private String Gearbox;
	private String Power;
	/**
	 * The lowercase maxPrice and minPrice are boxed Float and stay null until set, unlike the int
	 * IDs, so unboxing one that was never set throws NullPointerException.
	 */
	private Float maxPrice;
	private Float minPrice;
	private int id;

	public int getCarID() {
		return CarID;
	}

	public String getCarName() {
		return CarName;
	}

	public String getCarReferPrice() {
		return CarReferPrice;
	}

	public String getCarYear() {
		return CarYear;
	}

	public String getCoverImage() {
		return CoverImage;
	}

	public int getCsID() {
		return CsID;
	}

	public String getDisplacement() {
		return Displacement;
	}

	public String getGearbox() {
		return Gearbox;
	}

	public int getId() {
		return id;
	}

	public Float getMaxPrice() {
		return maxPrice;
	}

	public Float getMinPrice() {
		return minPrice;
	}

	public String getPower() {
		return Power;
	}

	public void setCarID(int carID) {
		CarID = carID;
	}

	public void setCarName(String carName) {
		CarName = carName;
	}

	public void setCarReferPrice(String carReferPrice) {
		CarReferPrice = carReferPrice;
	}

	public void setCarYear(String carYear) {
		CarYear = carYear;
	}

	public void setCoverImage(String coverImage) {
		CoverImage = coverImage;
	}

	public void setCsID(int csID) {
		CsID = csID;
	}

	public void setDisplacement(String displacement) {
		Displacement = displacement;
	}

	public void setGearbox(String gearbox) {
		Gearbox = gearbox;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMaxPrice(Float maxPrice) {
		this.maxPrice = maxPrice;
	}

	public void setMinPrice(Float minPrice) {
		this.minPrice = minPrice;
	}

	public void setPower(String power) {
		Power = power;
	}

}
