/*
 * Holds the listing values of one series as mutable String fields with plain getters and setters,
 * and makes series sortable by brand name. Nothing is parsed, so prices, displacement and IDs stay
 * exactly as the text that was set.
 */
package cn.callalin.bitauto.data;

import java.io.Serializable;

public class BitAutoSeriaEntity implements Serializable, Comparable<BitAutoSeriaEntity> {

	/**
	 * The serial version is fixed, so serialized instances stay readable when fields change, as
	 * long as this number is left alone.
	 */
	private static final long serialVersionUID = 1L;
	private String AliasName;
	private String BrandName;
	private String Country;
	private String CoverPhoto;
	private String DealerPrice;
	private String Displacement;
	private String Level;
	private String Picture;
	private String SerialID;
	private String Spelling;

	/**
	 * Sorts with String.compareTo on BrandName, which compares by character code. For example,
	 * "Audi" comes before "BMW", which comes before "audi". A null brand on either side throws
	 * NullPointerException, and two series of the same brand compare as 0.
	 */
	@Override
	public int compareTo(BitAutoSeriaEntity another) {
		return this.getBrandName().compareTo(another.getBrandName());
	}

	public String getAliasName() {
		return AliasName;
	}

	public String getBrandName() {
		return BrandName;
	}

	public String getCountry() {
		return Country;
	}

	public String getCoverPhoto() {
		return CoverPhoto;
	}

	public String getDealerPrice() {
		return DealerPrice;
	}

	public String getDisplacement() {
		return Displacement;
	}

	public String getLevel() {
		return Level;
	}

	public String getPicture() {
		return Picture;
	}

	public String getSerialID() {
		return SerialID;
	}

	public String getSpelling() {
		return Spelling;
	}

	public void setAliasName(String aliasName) {
		AliasName = aliasName;
	}

	public void setBrandName(String brandName) {
		BrandName = brandName;
	}

	public void setCountry(String country) {
		Country = country;
	}

	public void setCoverPhoto(String coverPhoto) {
		CoverPhoto = coverPhoto;
	}

	public void setDealerPrice(String dealerPrice) {
		DealerPrice = dealerPrice;
	}

	public void setDisplacement(String displacement) {
		Displacement = displacement;
	}

	public void setLevel(String level) {
		Level = level;
	}

	public void setPicture(String picture) {
		Picture = picture;
	}

	public void setSerialID(String serialID) {
		SerialID = serialID;
	}

	public void setSpelling(String spelling) {
		Spelling = spelling;
	}

}
