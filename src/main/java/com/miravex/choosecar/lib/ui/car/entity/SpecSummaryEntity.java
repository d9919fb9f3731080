/*
 * Holds the summary of one car spec: logos, displacement, drive, factory price and name, level,
 * lowest price, picture count, structure and transmission. It also holds the spec's dealer list,
 * wrapped in BaseDataResult. The scalar fields have plain getters and setters, and the dealer list
 * is read through its getter only.
 */
package com.miravex.choosecar.lib.ui.car.entity;

import com.miravex.choosecar.lib.entity.BaseDataResult;

public class SpecSummaryEntity {
	private String brandLogo;
	private String displacement;
	private String driver;
	private String facPrice;
	private String fctName;
	private String levelName;
	private String logo;
	/**
	 * These accessors come before the declaration of minPrice. Java allows this, and they use the
	 * field declared below.
	 */
	public String getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(String minPrice) {
		this.minPrice = minPrice;
	}

	private String minPrice;
	/**
	 * picCount stays 0 if setPicCount is never called.
	 */
	private int picCount;
	private String structure;
	private String transmission;
	
	/**
	 * The list is created eagerly and has no setter, so getDealerList never returns null and
	 * callers fill the returned object. Its items are SpecSummaryDealerEntity, the same type
	 * SpecSummaryDealerAdapter binds.
	 */
	private BaseDataResult<SpecSummaryDealerEntity> dealerList = new BaseDataResult<SpecSummaryDealerEntity>();

	public String getBrandLogo() {
		return brandLogo;
	}

	public BaseDataResult<SpecSummaryDealerEntity> getDealerList() {
		return dealerList;
	}

	public String getDisplacement() {
		return displacement;
	}

	public String getDriver() {
		return driver;
	}

	public String getFacPrice() {
		return facPrice;
	}

	public String getFctName() {
		return fctName;
	}

	public String getLevelName() {
		return levelName;
	}

	public String getLogo() {
		return logo;
	}

	public int getPicCount() {
		return picCount;
	}

	public String getStructure() {
		return structure;
	}

	public String getTransmission() {
		return transmission;
	}

	public void setBrandLogo(String brandLogo) {
		this.brandLogo = brandLogo;
	}

	public void setDisplacement(String displacement) {
		this.displacement = displacement;
	}

	public void setDriver(String driver) {
		this.driver = driver;
	}

	public void setFacPrice(String facPrice) {
		this.facPrice = facPrice;
	}

	public void setFctName(String fctName) {
		this.fctName = fctName;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setPicCount(int picCount) {
		this.picCount = picCount;
	}

	public void setStructure(String structure) {
		this.structure = structure;
	}

	public void setTransmission(String transmission) {
		this.transmission = transmission;
	}
	
}
