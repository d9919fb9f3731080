/*
 * Groups RankedSerialEntity items under one level label.
 */
package cn.callalin.bitauto.data;

import java.io.Serializable;
import java.util.List;

public class RankedSerialReusltEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private String level;
	/**
	 * The list is stored by reference, and nothing checks that each item's own level matches this
	 * one.
	 */
	private List<RankedSerialEntity> lists;

	public String getLevel() {
		return level;
	}

	public List<RankedSerialEntity> getLists() {
		return lists;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setLists(List<RankedSerialEntity> lists) {
		this.lists = lists;
	}

}
