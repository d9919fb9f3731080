/*
 * Sends the captured value to JiaxiaoApi.requestAuth with an AuthSubmitCallback, which reaches the
 * activity through this object's activity field to show the result.
 */
package cn.callalin.android.jiaxiao.activity;

import cn.callalin.android.jiaxiao.api.JiaxiaoApi;

class AuthSubmitRunnable implements Runnable {
    final AuthActivity activity;
    final String value;

    AuthSubmitRunnable(AuthActivity activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void run() {
        JiaxiaoApi.requestAuth(value, new AuthSubmitCallback(this));
    }
}
