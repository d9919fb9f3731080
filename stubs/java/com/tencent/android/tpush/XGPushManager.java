// Stand-in for Tencent push (XG) SDK, which no registry serves. Registering makes (once) and keeps a
// device token in the app's preferences, hands it to the callback and to the app's XGPushBaseReceiver
// (ACTION_REGISTER_RESULT broadcast). Pushes reach the receiver as ACTION_PUSH_MESSAGE broadcasts.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class XGPushManager {
    public static final String ACTION_REGISTER_RESULT = "com.tencent.android.tpush.action.REGISTER_RESULT";
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";

    public static void registerPush(Context context, XGIOperateCallback callback) {
        Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
        SharedPreferences prefs = app.getSharedPreferences("xg_push_standin", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        if (callback != null) {
            callback.onSuccess(token, 0);
        }
        Intent intent = new Intent(ACTION_REGISTER_RESULT);
        intent.setPackage(app.getPackageName());
        intent.putExtra("token", token);
        app.sendBroadcast(intent);
    }
}
