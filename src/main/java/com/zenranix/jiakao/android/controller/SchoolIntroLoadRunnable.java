/*
 * Requests the introduction of the school whose real id is stored in the app settings, with
 * SchoolIntroLoadCallback passing the result back to the same MainController.
 */
package com.zenranix.jiakao.android.controller;

import com.zenranix.jiakao.android.data.MyApplication;
import cn.callalin.android.jiaxiao.api.JiaxiaoApi;

class SchoolIntroLoadRunnable implements Runnable {
    final MainController owner;

    SchoolIntroLoadRunnable(MainController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        JiaxiaoApi.getSchoolIntro(MyApplication.getInstance().getSettings().getSchoolRealId(), new SchoolIntroLoadCallback(this));
    }

}
