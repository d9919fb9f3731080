package cn.callalin.android.sdk.advert.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.callalin.android.core.utils.StringUtils;

/**
 * 网络恢复时在后台线程中补发离线统计
 */
public class AdvertReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (StringUtils.isNetworkAvailable()) {
            new StatsSyncThread(this).start();
        }
    }
}
