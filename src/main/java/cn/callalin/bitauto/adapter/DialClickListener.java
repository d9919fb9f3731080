/*
 * Opens GetRealPriceDial2Activity_ for a dealer's call action with the adapter's serial and car
 * read at tap time. Unlike the two other dealer listeners, it adds no orderType extra.
 */
package cn.callalin.bitauto.adapter;

import android.content.Intent;
import android.view.View;

import cn.callalin.bitauto.GetRealPriceDial2Activity_;
import cn.callalin.bitauto.data.DealerEntity;

class DialClickListener implements View.OnClickListener {
	final DealerDetailAdapter adapter;
	final DealerEntity dealer;
	DialClickListener(DealerDetailAdapter adapter, DealerEntity dealer) {
		this.adapter = adapter;
		this.dealer = dealer;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.getContext(), GetRealPriceDial2Activity_.class);
		intent.putExtra("serial", adapter.serial);
		intent.putExtra("car", adapter.car);
		intent.putExtra("dealer", dealer);
		adapter.getContext().startActivity(intent);
	}
	
}
