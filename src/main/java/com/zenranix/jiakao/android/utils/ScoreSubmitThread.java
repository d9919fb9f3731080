/*
 * On its own thread, sends the user's nickname, id and gender to the URL given by a MessageFormat
 * template. On a reply with result true it sets the settings' sync flag and saves it.
 * ExamRecordSyncer.syncPendingRecords starts this thread and stops launching it once that flag is
 * set.
 */
package com.zenranix.jiakao.android.utils;

import android.net.Uri;

import cn.callalin.android.core.utils.AppInfoParams;
import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AccountManager;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.UserSettings;

import java.net.URLEncoder;
import java.text.MessageFormat;

import org.json.JSONObject;

// 提交成绩线程
final class ScoreSubmitThread extends Thread {
    /**
     * Placeholders {0} to {3} receive, URL-encoded, the nickname, user id, gender (0 for an empty
     * stored value, else 1) and extraParam.
     */
    final String urlTemplate;
    final String extraParam;

    ScoreSubmitThread(String urlTemplate, String extraParam) {
        this.urlTemplate = urlTemplate;
        this.extraParam = extraParam;
    }

    @Override
    public void run() {
        UserSettings userSetting = MyApplication.getInstance().getSettings();
        String userId = "";
        AccountInfo accInfo = AccountManager.getInstance().getCurrentAccount();
        if (accInfo != null) {
            userId = accInfo.getAvatar();
        } else {
            userId = userId + userSetting.getHeadImageId();
        }

        try {
            int gender = "".equals(userSetting.getGender()) ? 0 : 1;
            StringBuilder urlBuilder = new StringBuilder(MessageFormat.format(this.urlTemplate,
                    URLEncoder.encode(userSetting.getNickname(), "UTF-8"),
                    URLEncoder.encode("" + userId, "UTF-8"),
                    URLEncoder.encode("" + gender, "UTF-8"),
                    URLEncoder.encode(this.extraParam, "UTF-8")
            ));

            AppInfoParams.appendParams(urlBuilder, "4.3", null, true, null);
            // Signed after the app parameters are appended; the signature is then added as the
            // sign parameter.
            String signUrl = JiaKaoMiscUtils.buildSignedUrl(Uri.parse(urlBuilder.toString()), "YOUR_SIGN_KEY");
            urlBuilder.append("&sign=").append(signUrl);

            String content = JiaKaoHttpUtils.get(urlBuilder.toString());
            JSONObject json = new JSONObject(content);
            if (json.getBoolean("result")) {
                userSetting.setSync(true);
                userSetting.saveAll();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
