/*
 * Plain data holder for one car spec: id, name, logo, fctPrice text and the paramisshow int, with
 * getters and setters only.
 */
package com.miravex.choosecar.lib.entity;

import java.io.Serializable;

/**
 * Serializable lets instances be written and read back with Java serialization.
 */
public class SpecEntity implements Serializable {
	private String fctPrice;
	private int paramisshow;
	private int specId;
	private String specLogo;
	private String specName;

	public String getFctPrice() {
		return fctPrice;
	}

	public int getParamisshow() {
		return paramisshow;
	}

	public int getSpecId() {
		return specId;
	}

	public String getSpecLogo() {
		return specLogo;
	}

	public String getSpecName() {
		return specName;
	}

	public void setFctPrice(String fctPrice) {
		this.fctPrice = fctPrice;
	}

	public void setParamisshow(int paramisshow) {
		this.paramisshow = paramisshow;
	}

	public void setSpecId(int specId) {
		this.specId = specId;
	}

	public void setSpecLogo(String specLogo) {
		this.specLogo = specLogo;
	}

	public void setSpecName(String specName) {
		this.specName = specName;
	}
}
