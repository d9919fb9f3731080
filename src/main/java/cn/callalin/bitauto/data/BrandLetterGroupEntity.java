/*
 * Groups BrandEntity items under a first-letter label, with an int tag for the kind of list.
 */
package cn.callalin.bitauto.data;

import java.io.Serializable;
import java.util.List;

public class BrandLetterGroupEntity implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String firstLetter;
	/**
	 * This is a primitive int that defaults to 0. No values are defined or checked here, so the
	 * meaning of each number is set by callers.
	 */
	private int listDataType;
	private List<BrandEntity> lists;
	
	public String getFirstLetter() {
		return firstLetter;
	}
	public int getListDataType() {
		return listDataType;
	}
	public List<BrandEntity> getLists() {
		return lists;
	}
	public void setFirstLetter(String firstLetter) {
		this.firstLetter = firstLetter;
	}
	public void setListDataType(int listDataType) {
		this.listDataType = listDataType;
	}
	/**
	 * The list is stored by reference, so it is not copied.
	 */
	public void setLists(List<BrandEntity> lists) {
		this.lists = lists;
	}

}
