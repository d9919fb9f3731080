/*
 * Plain record for one spec inside a series summary. It pairs spec details (id, name, image,
 * structure, factory price, sell type) with one dealer's id, city, name, phone and price, plus a
 * few flags and counters. Each getter and setter only reads or writes its own field, and nothing
 * is checked or derived.
 */
package com.miravex.choosecar.lib.ui.car.entity;

public class SeriesSummarySpecEntity {
	private int dealerCityId;
	private int dealerId;
	private String dealerName;
	private String dealerPhone;
	/**
	 * Both prices are kept as String, so their formatting is whatever the source supplies, and
	 * nothing here parses them.
	 */
	private String dealerPrice;
	private String facPrice;
	/**
	 * The int fields imState, paramisshow and sellType default to 0 when never set.
	 */
	private int imState;
	/**
	 * The accessors are isStore()/setStore() and isPreferential()/setPreferential(). Under
	 * JavaBeans naming, the property names are therefore "store" and "preferential", not the field
	 * name isStore.
	 */
	private boolean isStore;
	private int paramisshow;
	private boolean preferential;
	private String pv;
	private int sellType;
	private int specId;
	private String specImg;
	private String specName;
	private String structure;
	public int getDealerCityId() {
		return dealerCityId;
	}
	public int getDealerId() {
		return dealerId;
	}
	public String getDealerName() {
		return dealerName;
	}
	public String getDealerPhone() {
		return dealerPhone;
	}
	public String getDealerPrice() {
		return dealerPrice;
	}
	public String getFacPrice() {
		return facPrice;
	}
	public int getImState() {
		return imState;
	}
	public int getParamisshow() {
		return paramisshow;
	}
	public String getPv() {
		return pv;
	}
	public int getSellType() {
		return sellType;
	}
	public int getSpecId() {
		return specId;
	}
	public String getSpecImg() {
		return specImg;
	}
	public String getSpecName() {
		return specName;
	}
	public String getStructure() {
		return structure;
	}
	public boolean isPreferential() {
		return preferential;
	}
	public boolean isStore() {
		return isStore;
	}
	public void setDealerCityId(int dealerCityId) {
		this.dealerCityId = dealerCityId;
	}
	public void setDealerId(int dealerId) {
		this.dealerId = dealerId;
	}
	public void setDealerName(String dealerName) {
		this.dealerName = dealerName;
	}
	public void setDealerPhone(String dealerPhone) {
		this.dealerPhone = dealerPhone;
	}
	public void setDealerPrice(String dealerPrice) {
		this.dealerPrice = dealerPrice;
	}
	public void setFacPrice(String facPrice) {
		this.facPrice = facPrice;
	}
	public void setImState(int imState) {
		this.imState = imState;
	}
	public void setParamisshow(int paramisshow) {
		this.paramisshow = paramisshow;
	}
	public void setPreferential(boolean preferential) {
		this.preferential = preferential;
	}
	public void setPv(String pv) {
		this.pv = pv;
	}
	public void setSellType(int sellType) {
		this.sellType = sellType;
	}
	public void setSpecId(int specId) {
		this.specId = specId;
	}
	public void setSpecImg(String specImg) {
		this.specImg = specImg;
	}
	public void setSpecName(String specName) {
		this.specName = specName;
	}
	public void setStore(boolean isStore) {
		this.isStore = isStore;
	}
	public void setStructure(String structure) {
		this.structure = structure;
	}
}
