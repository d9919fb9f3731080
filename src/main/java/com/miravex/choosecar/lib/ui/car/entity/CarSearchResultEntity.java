package com.miravex.choosecar.lib.ui.car.entity;

/**
 * One keyword search hit: a series id and its name.
 */
public class CarSearchResultEntity {
	private int id;
	private String name;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
