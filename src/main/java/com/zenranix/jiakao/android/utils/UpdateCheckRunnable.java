/*
 * Background task that asks a server for the current download of a subject's video package and
 * stores the returned URL, size and version in the user settings. It then reports the URL and
 * version to an optional callback. The response must be JSON with a success flag and a data
 * object. Subject two results go to the kemu2 settings and every other video type to kemu3. A
 * network, parsing or missing-data failure reports null and -1 instead.
 */
package com.zenranix.jiakao.android.utils;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.UserSettings;

import org.json.JSONObject;

final class UpdateCheckRunnable implements Runnable {
    final String url;
    final boolean checkUpdate;
    final SubjectUtils.VideoType videoType;
    final ResultCallback callback;

    UpdateCheckRunnable(String url, boolean checkUpdate, SubjectUtils.VideoType videoType, ResultCallback callback) {
        this.url = url;
        this.checkUpdate = checkUpdate;
        this.videoType = videoType;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            String r;
            String targetUrl = null;
            int version = -1;
            UserSettings userSettings = MyApplication.getInstance().getSettings();
            StringBuilder sb = new StringBuilder(url);
            if (checkUpdate) {
                // Appended with &, so url is expected to already contain a query string.
                sb.append("&checkUpdate=true");
            }
            r = JiaKaoHttpUtils.get(sb.toString());
            JSONObject object = new JSONObject(r);
            if (object.optBoolean("success")) {
                JSONObject dataObj = object.optJSONObject("data");
                // optString, optLong and optInt return an empty string or zero for missing keys,
                // so an incomplete data object still overwrites the stored values.
                targetUrl = dataObj.optString("url");
                long fileSize = dataObj.optLong("fileSize");
                version = dataObj.optInt("version");
                if (videoType == SubjectUtils.VideoType.SUBJECT_TOW_VIDEO) {
                    userSettings.setKemu2Url(targetUrl);
                    userSettings.setKemu2Size(fileSize);
                    userSettings.setKemu2Version(version);
                } else {
                    userSettings.setKemu3Url(targetUrl);
                    userSettings.setKemu3Size(fileSize);
                    userSettings.setKemu3Version(version);
                }
                userSettings.saveAll();
            }
            if (callback != null) {
                // On success the callback gets the parsed values; when success is false or absent
                // nothing is saved and it gets the initial null and -1.
                callback.onResult(targetUrl, version);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onResult(null, -1);
            }
        }
    }
}
