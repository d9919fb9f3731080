/*
 * Opens the serial's image grid from the header cover, passing the serial, every car ID and
 * GET_PRICE_SERIAL as the order type; no car is put.
 */
package cn.callalin.bitauto;

import android.content.Intent;
import android.view.View;

import cn.callalin.bitauto.order.OrderType;

class ImageHeaderClickListener implements View.OnClickListener {

    final BaseCarSerialActivity owner;

    ImageHeaderClickListener(BaseCarSerialActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner, CarImageListActivity_.class);
		intent.putExtra("serial", owner.serial);
		// collectCarIds reads the car adapter, so the car list must have loaded first.
		intent.putIntegerArrayListExtra("carIds", owner.collectCarIds());
		intent.putExtra("orderType", OrderType.GET_PRICE_SERIAL.getId());
		owner.startActivity(intent);
	}
}
