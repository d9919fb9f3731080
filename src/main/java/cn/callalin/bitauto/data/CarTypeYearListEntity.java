/*
 * Pairs a name with a list of CarEntity, serialized together.
 */
package cn.callalin.bitauto.data;

import java.io.Serializable;
import java.util.List;

public class CarTypeYearListEntity implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private List<CarEntity> list;
	private String name;
	
	public List<CarEntity> getList() {
		return list;
	}
	public String getName() {
		return name;
	}
	/**
	 * The given list is stored by reference, and null is accepted and returned as is.
	 */
	public void setList(List<CarEntity> list) {
		this.list = list;
	}
	public void setName(String name) {
		this.name = name;
	}

}
