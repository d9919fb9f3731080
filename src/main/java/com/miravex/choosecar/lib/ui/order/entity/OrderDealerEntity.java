/*
 * Holds a spec id and a dealer list; callers fill the list through the returned reference, because
 * no setter can replace it.
 */
package com.miravex.choosecar.lib.ui.order.entity;

import com.miravex.choosecar.lib.entity.DealerEntity;

import java.util.ArrayList;

public class OrderDealerEntity
{
	/**
	 * Created empty with the object, so getDealerList never returns null.
	 */
	private ArrayList<DealerEntity> dealerList = new ArrayList<DealerEntity>();
	public ArrayList<DealerEntity> getDealerList() {
		return dealerList;
	}
	private int specId;
	public int getSpecId() {
		return specId;
	}
	public void setSpecId(int specId) {
		this.specId = specId;
	}
}
