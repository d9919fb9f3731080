/*
 * Refreshes the home page mail icon whenever the push-received broadcast arrives. Any other action
 * is ignored.
 */
package cn.callalin.android.community.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class HomePagePushReceiver extends BroadcastReceiver {
    private final HomePageActivity activity;

    HomePagePushReceiver(final HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("cn.callalin.android.community.PUSH_RECEIVED".equals(intent.getAction())) {
            // No extras are read; updateMailIcon takes no arguments and works out the icon state
            // itself.
            activity.updateMailIcon();
        }
    }
}
