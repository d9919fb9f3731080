/*
 * Pairs a group name with a list of BitAutoCarEntity so that they are carried together as one
 * serializable group.
 */
package cn.callalin.bitauto.data;

import java.io.Serializable;
import java.util.List;

public class BitAutoCarGroupeEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private String groupName;
	private List<BitAutoCarEntity> list;

	public String getGroupName() {
		return groupName;
	}

	public List<BitAutoCarEntity> getList() {
		return list;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	/**
	 * The caller's list is stored by reference, so later changes to that list show through
	 * getList.
	 */
	public void setList(List<BitAutoCarEntity> list) {
		this.list = list;
	}

}
