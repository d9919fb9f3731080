/*
 * Bundles a list of CarTypeYearListEntity groups with a separate list of year strings.
 */
package cn.callalin.bitauto.data;

import java.io.Serializable;
import java.util.List;

public class GroupedCarTypeListResultEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<CarTypeYearListEntity> list;
	/**
	 * The years are stored apart from the groups, so nothing keeps their order or length matching
	 * the list.
	 */
	private List<String> years;

	public List<CarTypeYearListEntity> getList() {
		return list;
	}

	public List<String> getYears() {
		return years;
	}

	public void setList(List<CarTypeYearListEntity> list) {
		this.list = list;
	}

	public void setYears(List<String> years) {
		this.years = years;
	}

}
