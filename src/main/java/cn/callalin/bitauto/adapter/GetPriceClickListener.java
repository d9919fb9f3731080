/*
 * Tapping passes this dealer and the adapter's serial and car, read at tap time, so a setCar or
 * setSerial call made before the tap is what the screen receives.
 */
package cn.callalin.bitauto.adapter;

import android.content.Intent;
import android.view.View;

import cn.callalin.bitauto.GetRealPriceSingle2Activity_;
import cn.callalin.bitauto.data.DealerEntity;
import cn.callalin.bitauto.order.OrderType;

/**
 * Opens the single-dealer screen in get-price mode. It differs from DealerTestDriveClickListener only
 * in the orderType extra.
 */
class GetPriceClickListener implements View.OnClickListener {
	final DealerDetailAdapter adapter;
	final DealerEntity dealer;

	GetPriceClickListener(DealerDetailAdapter adapter, DealerEntity dealer) {
		this.adapter = adapter;
		this.dealer = dealer;
	}
	@Override
	public void onClick(View v) {
		// 单品询底价
		Intent intent = new Intent(adapter.getContext(), GetRealPriceSingle2Activity_.class);
		intent.putExtra("serial", adapter.serial);
		intent.putExtra("car", adapter.car);
		intent.putExtra("dealer", dealer);
		intent.putExtra("orderType", OrderType.GET_PRICE.getId());//询底价
		adapter.getContext().startActivity(intent);
		
	}
	
}
