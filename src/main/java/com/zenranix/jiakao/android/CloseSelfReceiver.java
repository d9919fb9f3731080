/*
 * Broadcast receiver that finishes the two-level city picker when an intent with the
 * select_city_close_self action arrives; any other action is ignored.
 */
package com.zenranix.jiakao.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CloseSelfReceiver
		extends BroadcastReceiver {
	final SelectCity activity;

	CloseSelfReceiver(SelectCity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("select_city_close_self".equals(intent.getAction()))
			this.activity.finish();
	}
}
