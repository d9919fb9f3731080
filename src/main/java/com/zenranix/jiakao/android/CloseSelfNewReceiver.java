/*
 * Broadcast receiver that finishes the newer city picker when an intent with the
 * select_city_close_self action arrives; any other action is ignored.
 */
package com.zenranix.jiakao.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CloseSelfNewReceiver
		extends BroadcastReceiver {
	final SelectCityNew activity;

	CloseSelfNewReceiver(SelectCityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("select_city_close_self".equals(intent.getAction()))
			this.activity.finish();
	}
}
