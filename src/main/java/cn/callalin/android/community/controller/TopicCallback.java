/*
 * Receives either the loaded topic for a detail page or an error code with its message.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.data.TopicData;

public interface TopicCallback {
    void onLoaded(TopicData data);
    void onError(int errorCode, String message);
}
