/*
 * Dialog button listener for the car style screen with an empty click handler; the stored activity
 * is never used.
 */
package com.zenranix.jiakao.android;

import android.content.DialogInterface;

class CarStyleNoOpListener
		implements DialogInterface.OnClickListener {
	final SelectCarStyle activity;

	CarStyleNoOpListener(SelectCarStyle activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
