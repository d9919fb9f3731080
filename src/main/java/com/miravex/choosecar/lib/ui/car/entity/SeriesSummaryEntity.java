/*
 * Holds the summary of one car series: logos, displacement, factory price and name, level,
 * transmission, counts of pictures, videos and stopped specs, and the series' specs grouped under
 * string keys. Every scalar field has a plain getter and setter. specMap has no setter, so callers
 * fill it through the map returned by getSpecMap.
 */
package com.miravex.choosecar.lib.ui.car.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class SeriesSummaryEntity {
	
	private String brandLogo;
	private String displacement;
	private String facPrice;
	private String factoryName;
	private String levelName;
	private String logo;
	/**
	 * These int counts stay 0 if no setter is called.
	 */
	private int picCount;
	private int stopSpecNum;
	private String transmission;
	private int videoCount;
	
	/**
	 * The map is created with the object and never reassigned, so getSpecMap never returns null.
	 * LinkedHashMap returns the groups in the order their keys were first put.
	 */
	private Map<String, ArrayList<SeriesSummarySpecEntity>> specMap = new LinkedHashMap<String, ArrayList<SeriesSummarySpecEntity>>();

	public String getBrandLogo() {
		return brandLogo;
	}

	public String getDisplacement() {
		return displacement;
	}

	public String getFacPrice() {
		return facPrice;
	}

	public String getFactoryName() {
		return factoryName;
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

	public Map<String, ArrayList<SeriesSummarySpecEntity>> getSpecMap() {
		return specMap;
	}

	public int getStopSpecNum() {
		return stopSpecNum;
	}

	public String getTransmission() {
		return transmission;
	}

	public int getVideoCount() {
		return videoCount;
	}

	public void setBrandLogo(String brandLogo) {
		this.brandLogo = brandLogo;
	}

	public void setDisplacement(String displacement) {
		this.displacement = displacement;
	}

	public void setFacPrice(String facPrice) {
		this.facPrice = facPrice;
	}

	public void setFactoryName(String factoryName) {
		this.factoryName = factoryName;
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

	public void setStopSpecNum(int stopSpecNum) {
		this.stopSpecNum = stopSpecNum;
	}

	public void setTransmission(String transmission) {
		this.transmission = transmission;
	}

	public void setVideoCount(int videoCount) {
		this.videoCount = videoCount;
	}
	
}
