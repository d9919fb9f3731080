/*
 * Opens GetRealPriceSingle2Activity_ for one dealer with the test-drive order type. It passes this
 * dealer and the adapter's serial and car as they stand at tap time.
 */
package cn.callalin.bitauto.adapter;

import android.content.Intent;
import android.view.View;

import cn.callalin.bitauto.GetRealPriceSingle2Activity_;
import cn.callalin.bitauto.data.DealerEntity;
import cn.callalin.bitauto.order.OrderType;

class DealerTestDriveClickListener implements View.OnClickListener {
	/**
	 * Holds the adapter rather than its values, so a later setCar or setSerial reaches every tap
	 * made after it.
	 */
	final DealerDetailAdapter adapter;
	final DealerEntity dealer;
	DealerTestDriveClickListener(DealerDetailAdapter adapter, DealerEntity dealer) {
		this.adapter = adapter;
		this.dealer = dealer;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.getContext(), GetRealPriceSingle2Activity_.class);
		intent.putExtra("serial", adapter.serial);
		intent.putExtra("car", adapter.car);
		intent.putExtra("dealer", dealer);
		intent.putExtra("orderType", OrderType.TEST_DRIVE.getId());//预约试驾
		adapter.getContext().startActivity(intent);
		
	}
	
}
