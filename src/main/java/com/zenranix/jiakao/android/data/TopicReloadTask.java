/*
 * Runnable that opens the topic named by the "topicId" field of a JSON object. Before opening it,
 * the runnable tells the current activity not to reload automatically, but only when that activity
 * is an HTML5WebView.
 */
package com.zenranix.jiakao.android.data;

import android.app.Activity;

import cn.callalin.android.core.activity.HTML5WebView;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StringUtils;

import com.zenranix.jiakao.android.utils.AppUtils;

import org.json.JSONObject;

class TopicReloadTask implements Runnable {

    final MyApplication app;
    final JSONObject json;

    TopicReloadTask(MyApplication app, JSONObject json) {
        this.app = app;
        this.json = json;
    }

    @Override
    public void run() {
        // optString returns "" for a missing key, so an absent or blank id makes the whole run a
        // no-op.
        String topicId = json.optString("topicId");
        if (StringUtils.isNotBlank(topicId)) {
            Activity activity = AppConfig.currentActivity;
            if (activity != null && activity instanceof HTML5WebView) {
                ((HTML5WebView) activity).setDenyAutoReload(true);
            }
            AppUtils.openTopic(StringUtils.parseInt(topicId, 6));
        }
    }
}
