/*
 * Receives the outcome of the registration started by PushManager.init: a failure is only logged,
 * and on success the returned data, converted with String.valueOf, goes to
 * CallalinPushReceiver.uploadToken.
 */
package cn.callalin.android.community.push;

import cn.callalin.android.core.utils.Logger;

import com.tencent.android.tpush.XGIOperateCallback;

class RegisterCallback implements XGIOperateCallback {

    final PushManager manager;

    RegisterCallback(PushManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFail(Object data, int errorCode, String message) {
        Logger.info("CommunityPush", "Register.failure:" + data + "" + errorCode + "" + message);
    }

    @Override
    public void onSuccess(Object data, int flag) {
        Logger.info("CommunityPush", "Register.success:" + data);
        CallalinPushReceiver.uploadToken(String.valueOf(data));
    }

}
