/*
 * Groups BitAutoSeriaEntity items under one brand name so they can be serialized as a unit.
 */
package cn.callalin.bitauto.data;

import java.io.Serializable;
import java.util.List;

public class BitAutoSerialGroupedEntity implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String BrandName;
	private List<BitAutoSeriaEntity> list;
	
	public String getBrandName() {
		return BrandName;
	}
	public List<BitAutoSeriaEntity> getList() {
		return list;
	}
	public void setBrandName(String brandName) {
		BrandName = brandName;
	}
	/**
	 * The list is kept by reference, and nothing checks that its items share this BrandName.
	 */
	public void setList(List<BitAutoSeriaEntity> list) {
		this.list = list;
	}
	
}
