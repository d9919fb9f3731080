/*
 * Handles a tap on a car row's price area. It records a tracking event and a click log with the
 * serial's two ids and the car id. It then starts GetRealPriceActivity_ with the adapter's serial,
 * this car, the adapter's year field and the get-price order type id. The adapter's serial must be
 * set before the tap.
 */
package cn.callalin.bitauto.adapter;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.core.utils.StatHelper;
import cn.callalin.bitauto.GetRealPriceActivity_;
import cn.callalin.bitauto.data.CarEntity;
import cn.callalin.bitauto.order.OrderType;
import cn.callalin.bitauto.util.ClickLogger;

class CarYearPriceClickListener implements View.OnClickListener {
	final CarYearListAdapter adapter;
	final CarEntity car;

	CarYearPriceClickListener(CarYearListAdapter adapter, CarEntity car) {
		this.adapter = adapter;
		this.car = car;
	}

	@Override
	public void onClick(View knot) {
		StatHelper.trackEvent(adapter.context, "bitautoClick", "车系综述页，询底价");
		ClickLogger.logCarClick(adapter.serial.getBsID(), adapter.serial.getCsID(), car.getCarID());
		Intent intent = new Intent(adapter.context, GetRealPriceActivity_.class);
		intent.putExtra("serial", adapter.serial);
		intent.putExtra("car", car);
		intent.putExtra("year", adapter.year);
		intent.putExtra("orderType", OrderType.GET_PRICE.getId());//询底价
		adapter.context.startActivity(intent);
	}
	
}
