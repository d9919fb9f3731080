package com.miravex.choosecar.lib.entity;

/**
 * One car brand; ids -20 (hot series) and -10 (stored series) mark the special entries.
 */
public class BrandEntity {
	private int brandId;
	private String brandName;
	private String brandLogo;

	public int getBrandId() {
		return brandId;
	}

	public void setBrandId(int brandId) {
		this.brandId = brandId;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getBrandLogo() {
		return brandLogo;
	}

	public void setBrandLogo(String brandLogo) {
		this.brandLogo = brandLogo;
	}
}
