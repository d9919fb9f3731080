/*
 * Represents a place by id and name, with a list of child CityEntity so entries can nest as a
 * tree.
 */
package cn.callalin.bitauto.data;

import java.io.Serializable;
import java.util.List;

public class CityEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	/**
	 * The list refers back to this same type and is null until set, so code walking the tree must
	 * check for null at each level.
	 */
	private List<CityEntity> list;

	public String getId() {
		return id;
	}

	public List<CityEntity> getList() {
		return list;
	}

	public String getName() {
		return name;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setList(List<CityEntity> list) {
		this.list = list;
	}

	public void setName(String name) {
		this.name = name;
	}

}
