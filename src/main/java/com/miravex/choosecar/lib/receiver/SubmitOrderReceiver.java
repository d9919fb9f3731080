/*
 * On any broadcast, whatever its intent, starts pending order submission through the
 * SubmitOrderHelper singleton, but only when the network check passes; otherwise it does nothing.
 */
package com.miravex.choosecar.lib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.miravex.choosecar.lib.ui.order.SubmitOrderHelper;
import com.miravex.choosecar.lib.utils.SystemHelper;

/** 
 * 提交预订单广播
 */
public class SubmitOrderReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		if(SystemHelper.CheckNetState()){
			SubmitOrderHelper.getInstance().begin();
		}
	}

}
