package com.zenranix.jiakao.android;

import android.content.DialogInterface;
import android.content.Intent;

class LaunchOtherAppListener
		implements DialogInterface.OnClickListener {
	final SelectCarStyle activity;

	LaunchOtherAppListener(SelectCarStyle activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// getLaunchIntentForPackage returns null when that package is not installed, so the
		// intent is checked before it goes to startActivity.
		Intent launchIntent = this.activity.getPackageManager()
				.getLaunchIntentForPackage("com.zenranix.jiakao.android.kehuo");
		if (launchIntent != null) {
			this.activity.startActivity(launchIntent);
		}
		Intent closeIntent = new Intent("close_my_self_action_");
		closeIntent.putExtra("close_my_self", true);
		this.activity.finish();
		// The broadcast goes out after finish so other screens listening for this action also
		// close.
		this.activity.sendBroadcast(closeIntent);
	}
}
