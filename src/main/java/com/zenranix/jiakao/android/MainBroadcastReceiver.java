/*
 * Dispatches the broadcasts the Main screen listens for by matching the intent action against
 * fixed strings. Each branch updates settings, account-linked configuration or the shared
 * MainController in MainControllerHolder. Share requests become a flat string map for the share
 * dialog, connectivity changes restart exam record syncing, and a home-key close of system dialogs
 * is counted. A driving-school change is saved into UserSettings and sent to the server on a
 * background task. A successful login refreshes the menu and replays actions that were waiting for
 * login through the autoGo flags, while a cancelled login clears them.
 */
package com.zenranix.jiakao.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.callalin.android.comment.ApiConfig;
import cn.callalin.android.community.CommunityConfig;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.jiaxiao.ImageCacheManager;
import cn.callalin.android.jiaxiao.storage.CityPrefs;
import cn.callalin.android.share.ShareManager;
import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AccountManager;
import cn.callalin.android.synchronization.AutoSyncPrompt;

import com.zenranix.jiakao.android.controller.MainController;
import com.zenranix.jiakao.android.controller.MainControllerHolder;
import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.UserSettings;
import com.zenranix.jiakao.android.utils.ExamRecordSyncer;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

class MainBroadcastReceiver extends BroadcastReceiver {

    final Main mainActivity;
    final String reasonKey;
    final String homeKeyValue;

    MainBroadcastReceiver(Main mainActivity) {
        this.mainActivity = mainActivity;
        this.reasonKey = "reason";
        this.homeKeyValue = "homekey";
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("info", "receive aation: " + intent.getAction());
        String action = intent.getAction();
        if ("action_callalin_share".equals(action)) {
            String type = intent.getStringExtra("share_id");
            String msgDataStr = intent.getStringExtra("share_data");
            // Only top-level keys are copied, each in its string form from optString, so a nested
            // object arrives as its JSON text.
            Map<String, String> msgData = new HashMap();
            try {
                JSONObject msgDataObj = new JSONObject(msgDataStr);
                Iterator msgDataKeyIterator = msgDataObj.keys();
                while (msgDataKeyIterator.hasNext()) {
                    String msgDateKey = msgDataKeyIterator.next().toString();
                    msgData.put(msgDateKey, msgDataObj.optString(msgDateKey));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ShareManager.getInstance().showShareDialog(type, msgData, null);
        } else if ("close_my_self_action_".equals(action)) {
            MainController mainController = MainControllerHolder.mainController;
            // The activity finishes only when the extra is true; without the extra this action
            // does nothing.
            if (intent.getBooleanExtra("close_my_self", false)) {
                this.mainActivity.finish();
            }
        } else if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
            // Syncing starts only while a network is available, because this action is also sent
            // when connectivity is lost.
            if (StringUtils.isNetworkAvailable()) {
                ExamRecordSyncer.startSync();
            }
        } else if ("android.intent.action.CLOSE_SYSTEM_DIALOGS".equals(action)) {
            String reason = intent.getStringExtra("reason");
            // Only the home-key reason is counted; other reasons for closing system dialogs are
            // ignored.
            if (JiaKaoMiscUtils.isNotBlank(reason) && "homekey".equals(reason)) {
                MainControllerHolder.mainController.countHomeKeyPressIfNeed();
            }
        } else if ("cn.callalin.android.jiaxiao.ACTION_SET_JIAXIAO".equals(action)) {
            UserSettings userSettings = MyApplication.getInstance().getSettings();
            String cityName = intent.getStringExtra("extra_city_name");
            String cityCode = intent.getStringExtra("extra_city_code");
            String jiaxiaoName = intent.getStringExtra("extra_jiaxiao");
            String jiaxiaoId = intent.getStringExtra("extra_jiaxiao_code");
            // The timestamp uses the school real id read before any of the new extras are applied.
            CityPrefs.setCityTimestamp(userSettings.getSchoolRealId());
            // Each extra is applied only when it is present and not blank, so a broadcast carrying
            // just a city keeps the stored school name and id.
            if (JiaKaoMiscUtils.isNotBlank(cityName)) {
                userSettings.setCityName(cityName);
                CityPrefs.setCityName(cityName);
            }
            if (JiaKaoMiscUtils.isNotBlank(cityCode)) {
                userSettings.setCityCode(cityCode);
                CityPrefs.setCityCode(cityCode);
            }
            if (JiaKaoMiscUtils.isNotBlank(jiaxiaoName)) {
                userSettings.setSchoolPlace(jiaxiaoName);
            }
            // -100 works as a marker: the id is written only when parseIntOr with that fallback
            // returns something else, and the stored value then comes from parseIntOrMinusOne.
            if (JiaKaoMiscUtils.parseIntOr(jiaxiaoId, -100) != -100) {
                userSettings.setSchoolId(JiaKaoMiscUtils.parseIntOrMinusOne(jiaxiaoId));
            }
            // Settings are saved before the server update is queued and before getMySchool runs,
            // so both work from the new values.
            userSettings.saveAll();
            AppConfig.execute(new MainSyncRunnable(this));
            MainControllerHolder.mainController.getMySchool();
            // The community token and id are read after the update, so they carry the new school
            // place and school id.
            CommunityConfig.setAccountToken(userSettings.getSchoolPlace());
            CommunityConfig.setAccountId(String.valueOf(userSettings.getSchoolId()));
        } else if ("cn.callalin.android.account.ACTION_LOGIN_SUCCESSFUL".equals(action)) {
            // The auto-sync prompt is checked only on the first login; the flag is cleared and
            // saved right away so later logins skip it.
            if (MyApplication.getInstance().getSettings().isFirstLogin()) {
                AutoSyncPrompt.checkAutoSync();
                MyApplication.getInstance().getSettings().setFirstLogin(false);
                MyApplication.getInstance().getSettings().saveAll();
            }
            AccountInfo accountInfo = AccountManager.getInstance().getCurrentAccount();
            // With no current account, nothing else happens for this login broadcast.
            if (accountInfo != null) {
                MainController mainController;
                // The access token serves as both the comment API key and the image cache user id.
                ApiConfig.setAppKey(accountInfo.getAccessToken());
                // The school update is queued to run 2000 ms after login rather than at once.
                AppConfig.postDelayed(new MainUpdateSchoolRunnable(this), 2000L);
                ImageCacheManager.setUserId(accountInfo.getAccessToken());
                MyApplication.getInstance().getSettings().setNickname(accountInfo.getNickname());
                MyApplication.getInstance().getSettings().saveAll();
                mainController = MainControllerHolder.mainController;
                mainController.refreshMenuView(true);
                mainController.getMySchool();
                // Each autoGo flag records an action that asked for login first. It is cleared
                // before the action runs, so a later login broadcast does not repeat it.
                if (mainController.autoGoSync) {
                    mainController.autoGoSync = false;
                    mainController.doSync();
                }
                if (mainController.autoGoShowMyFavor) {
                    mainController.autoGoShowMyFavor = false;
                    mainController.showMyFavorActivity(false);
                }
                if (mainController.autoGoShowMessage) {
                    mainController.autoGoShowMessage = false;
                    mainController.showMessageActivity(false);
                }
            }
        } else if ("cn.callalin.android.account.ACTION_LOGOUT".equals(action)) {
            // Logout undoes the login branch: the menu is refreshed as logged out, and the user id
            // and API key are cleared.
            MainControllerHolder.mainController.refreshMenuView(false);
            ImageCacheManager.setUserId((String) null);
            ApiConfig.setAppKey(null);
        } else if ("cn.callalin.android.account.ACTION_CANCEL".equals(action)) {
            MainController mainController = MainControllerHolder.mainController;
            // A cancelled login drops authorization and all three pending autoGo actions, so none
            // of them fires on a later login.
            mainController.setDoAuthorization(false);
            mainController.autoGoSync = false;
            mainController.autoGoShowMyFavor = false;
            mainController.autoGoShowMessage = false;
        } else if ("cn.callalin.android.account.ACTION_LOGIN_FAILURE".equals(action)) {
        } else if ("cn.callalin.android.jiaxiao.ACTION_LIBRARY_SET_JIAXIAO".equals(action)) {
            // The school is reloaded after 2000 ms, and only when a positive school id is stored.
            if (MyApplication.getInstance().getSettings().getSchoolId() > 0) {
                AppConfig.postDelayed(new MainLoadSchoolRunnable(this), 2000L);
            }
        }
    }
}
