/*
 * Handles push SDK callbacks: it uploads the device token and turns incoming text messages into
 * notifications. A token, from onRegisterResult or RegisterCallback, goes through uploadToken,
 * which hands a RegisterTokenTask to AppConfig.execute unless CommunityPrefs already holds the
 * flag for the current account's access token. The task sets that flag once the server accepts the
 * token. onTextMessage parses each payload and passes it to PushManager, and the other callbacks
 * only log.
 */
package cn.callalin.android.community.push;

import android.content.Context;

import cn.callalin.android.community.api.MessageRegisterApi;
import cn.callalin.android.community.util.CommunityPrefs;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AccountManager;

import com.alibaba.fastjson.JSON;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class CallalinPushReceiver extends XGPushBaseReceiver {

    static MessageRegisterApi pushApi = new MessageRegisterApi();

    /**
     * With no signed-in account there is no upload. The flag key is the account's access token, so
     * once the server accepts a token for that key, later calls skip the upload. A failed task
     * leaves the flag unset, and the next call retries.
     */
    public static void uploadToken(String token) {
        AccountInfo userInfo = AccountManager.getInstance().getCurrentAccount();
        if (userInfo != null) {
            String userId = userInfo.getAccessToken();
            if (CommunityPrefs.getFlag(userId) == false) {
                AppConfig.execute(new RegisterTokenTask(token, userId));
            }
        }
    }

    /**
     * Builds legacy push data from raw JSON. title, message and showAction are required, and
     * getString throws JSONException when one is missing. ring and vibrate default to true and
     * sticky to false. Example: {"title":"t","message":"m","showAction":"a","userId":"7"} gives
     * data {"userId":"7"}, ring true, sticky false and vibrate true.
     */
    private OldPushData parseOldPushData(String content) throws JSONException {
        JSONObject pushObj = new JSONObject(content);

        String userId = pushObj.optString("userId");

        OldPushData pushData = new OldPushData();
        JSONObject data = null;
        // The data value is read as text and parsed as its own JSON object; when it is absent or
        // empty, data stays null.
        String dataStr = StringUtils.optString(pushObj, "data");
        if (StringUtils.isNotEmpty(dataStr)) {
            data = new JSONObject(dataStr);
        }
        // A top-level userId is copied into data, creating data if needed, so it later travels as
        // an intent extra.
        if (StringUtils.isNotEmpty(userId)) {
            if (data == null) {
                data = new JSONObject();
            }
            data.put("userId", userId);
        }

        pushData.setData(data);
        pushData.setMessage(pushObj.getString("message"));
        pushData.setRing(pushObj.optBoolean("ring", true));
        pushData.setShowAction(pushObj.getString("showAction"));
        pushData.setSticky(pushObj.optBoolean("sticky", false));
        pushData.setTitle(pushObj.getString("title"));
        pushData.setVibrate(pushObj.optBoolean("vibrate", true));
        return pushData;
    }

    @Override
    public void onDeleteTagResult(Context arg0, int arg1, String arg2) {
        Logger.info("CommunityPush", "onDeleteTagResult...");

    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult result) {
        Logger.info("CommunityPush", "onNotifactionClickedResult...");

    }

    @Override
    public void onNotifactionShowedResult(Context arg0, XGPushShowedResult arg1) {
        Logger.info("CommunityPush", "onNotifactionShowedResult...");

    }

    @Override
    public void onRegisterResult(Context arg0, int arg1, XGPushRegisterResult arg2) {
        Logger.info("CommunityPush", "onRegisterResult...");

        if (arg2 != null) {
            String token = arg2.getToken();
            if (StringUtils.isNotEmpty(token)) {
                uploadToken(token);
            }
        }
    }

    @Override
    public void onSetTagResult(Context arg0, int arg1, String arg2) {

        Logger.info("CommunityPush", "onSetTagResult...");

    }

    /**
     * 通知展示
     */
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        Logger.info("CommunityPush", "onTextMessage3...:");

        try {
            String pushContent = message.getContent();
            Logger.info("CommunityPush", "pushContent=" + pushContent);

            // A payload with a type key is the structured format, mapped onto PushData by
            // fastjson; anything else goes to the legacy parser.
            if (JSON.parseObject(pushContent).getString("type") != null) {
                PushData pushData = JSON.parseObject(pushContent, PushData.class);
                PushManager.getInstance().showPushNotification(pushData);
            } else {
                // 兼容旧版本推送
                OldPushData oldPushData = parseOldPushData(pushContent);
                PushManager.getInstance().showOldPushNotification(oldPushData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onUnregisterResult(Context arg0, int arg1) {

        Logger.info("CommunityPush", "onUnregisterResult...");
    }

}
