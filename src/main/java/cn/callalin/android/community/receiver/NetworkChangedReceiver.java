/*
 * Turns a send-data request into a TopicSendService job; connectivity changes and app-start
 * actions are received but do nothing.
 */
package cn.callalin.android.community.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import cn.callalin.android.community.service.TopicSendService;

public class NetworkChangedReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

		} else if (action.equals("cn.callalin.android.community.ACTION_SEND_DATA")) {
			Intent sendIntent = new Intent(context, TopicSendService.class);
			// Type 2 makes TopicSendService publish the stored draft. A missing draft_box_id
			// becomes 0 here, and the service cancels its notification when no draft has that id.
			sendIntent.putExtra("type", 2);
			sendIntent.putExtra("draft_box_id", intent.getLongExtra("draft_box_id", 0));
			context.startService(sendIntent);
		} else if (action.equals("cn.callalin.android.community.ACTION_APP_START")) {

		}

	}

}
