/*
 * Dialog button listener that passes every click to the car style activity's onConfirm, whichever
 * dialog or button fired it.
 */
package com.zenranix.jiakao.android;

import android.content.DialogInterface;

class CarStyleConfirmListener
		implements DialogInterface.OnClickListener {
	final SelectCarStyle activity;

	CarStyleConfirmListener(SelectCarStyle activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.activity.onConfirm();
	}
}
