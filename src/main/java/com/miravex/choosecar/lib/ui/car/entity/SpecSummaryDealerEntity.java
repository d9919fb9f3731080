/*
 * Wraps one row's DealerEntity, created eagerly with no setter, so getDealerEntity never returns
 * null.
 */
package com.miravex.choosecar.lib.ui.car.entity;

import com.miravex.choosecar.lib.entity.DealerEntity;

public class SpecSummaryDealerEntity {
	
	private DealerEntity dealerEntity = new DealerEntity();

	public DealerEntity getDealerEntity() {
		return dealerEntity;
	}
}
