/*
 * Sends the school real id from the app settings to JiaxiaoApi.setMyJiaxiao with no callback, so
 * this code observes neither the success nor the failure of that call.
 */
package com.zenranix.jiakao.android.controller;

import com.zenranix.jiakao.android.data.MyApplication;
import cn.callalin.android.jiaxiao.api.JiaxiaoApi;
import cn.callalin.android.jiaxiao.api.TextCallback;

class SchoolIntroPreloadRunnable implements Runnable {
    final MainController owner;

    SchoolIntroPreloadRunnable(MainController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        JiaxiaoApi.setMyJiaxiao(MyApplication.getInstance().getSettings().getSchoolRealId(), (TextCallback) null);
    }
}
