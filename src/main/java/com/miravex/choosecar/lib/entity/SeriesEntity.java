/*
 * Plain data holder for one car series: fctName and fctPrice text, rank, level name, sales count,
 * id, sell type, logo and name. Each field has a getter and a setter, with no other logic.
 */
package com.miravex.choosecar.lib.entity;

public class SeriesEntity {
	private String fctName;
	/**
	 * The price is kept as text, so its formatting is preserved and never parsed here.
	 */
	private String fctPrice;
	private int hotCarGroupRank;
	private String levelName;
	private int sellCount;
	private int seriesId;
	private int sellType;
	public int getSellType() {
		return sellType;
	}

	public void setSellType(int sellType) {
		this.sellType = sellType;
	}

	/**
	 * This field sits between accessors, but field placement in a class body does not change
	 * behavior.
	 */
	private String seriesLogo;
	
	public String getFctName() {
		return fctName;
	}

	public String getFctPrice() {
		return fctPrice;
	}

	public int getHotCarGroupRank() {
		return hotCarGroupRank;
	}

	public String getLevelName() {
		return levelName;
	}

	public int getSellCount() {
		return sellCount;
	}

	public int getSeriesId() {
		return seriesId;
	}

	public String getSeriesLogo() {
		return seriesLogo;
	}

	public String getSeriesName() {
		return seriesName;
	}

	/**
	 * Declared after its getter, which is legal because fields are visible across the whole class
	 * body.
	 */
	private String seriesName;

	public void setFctName(String fctName) {
		this.fctName = fctName;
	}

	public void setFctPrice(String fctPrice) {
		this.fctPrice = fctPrice;
	}

	public void setHotCarGroupRank(int hotCarGroupRank) {
		this.hotCarGroupRank = hotCarGroupRank;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	public void setSellCount(int sellCount) {
		this.sellCount = sellCount;
	}

	public void setSeriesId(int seriesId) {
		this.seriesId = seriesId;
	}

	public void setSeriesLogo(String seriesLogo) {
		this.seriesLogo = seriesLogo;
	}

	public void setSeriesName(String seriesName) {
		this.seriesName = seriesName;
	}
}
