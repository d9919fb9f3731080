/*
 * Dialog button listener for the car style screen whose click handler is empty, so pressing it
 * runs no code of its own.
 */
package com.zenranix.jiakao.android;

import android.content.DialogInterface;

class CarStyleCancelListener
		implements DialogInterface.OnClickListener {
	final SelectCarStyle activity;

	CarStyleCancelListener(SelectCarStyle activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
