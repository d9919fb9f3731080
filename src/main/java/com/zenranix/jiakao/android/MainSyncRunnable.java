/*
 * Sends the stored school real id to the driving school API. There is no callback, so the result
 * is ignored. MainBroadcastReceiver queues it through AppConfig.execute after saving a new school.
 */
package com.zenranix.jiakao.android;

import cn.callalin.android.jiaxiao.api.JiaxiaoApi;
import cn.callalin.android.jiaxiao.api.TextCallback;

import com.zenranix.jiakao.android.data.MyApplication;

class MainSyncRunnable implements Runnable {

    final MainBroadcastReceiver receiver;

    MainSyncRunnable(MainBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        JiaxiaoApi.setMyJiaxiao(MyApplication.getInstance().getSettings().getSchoolRealId(), (TextCallback) null);
    }
}
