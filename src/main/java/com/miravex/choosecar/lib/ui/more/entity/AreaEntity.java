/*
 * Serializable value holder for one area: its numeric id, an optional index letter and a display
 * name, read by AreaAdapter to build and mark list rows.
 */
package com.miravex.choosecar.lib.ui.more.entity;

import java.io.Serializable;

public class AreaEntity implements Serializable {
	private int areaId;
	private String letter;
	private String name;
	public int getAreaId() {
		return areaId;
	}
	public String getLetter() {
		return letter;
	}
	public String getName() {
		return name;
	}
	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}
	public void setLetter(String letter) {
		this.letter = letter;
	}
	public void setName(String name) {
		this.name = name;
	}
	
}
