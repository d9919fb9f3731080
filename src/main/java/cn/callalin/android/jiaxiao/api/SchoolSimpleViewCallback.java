/*
 * Maps a single-school response to a SchoolEntity and hands it to a SchoolIntroCallback.
 * No-network and error events are forwarded unchanged.
 */
package cn.callalin.android.jiaxiao.api;

import cn.callalin.android.jiaxiao.entity.SchoolEntity;

final class SchoolSimpleViewCallback implements ResponseListener {
    final SchoolIntroCallback callback;

    @Override
    public void onNoNetwork() {
        callback.onNoNetwork();
    }

    @Override
    public void onError(String errorInfo) {
        callback.onError(errorInfo);
    }

    @Override
    public void onData(String json, int page, int totalCount) {
        // Empty or unmappable JSON gives null, and onSchoolIntro still receives it.
        SchoolEntity entity = JiaxiaoApi.parseSchoolEntity(json);
        callback.onSchoolIntro(entity);
    }

    SchoolSimpleViewCallback(SchoolIntroCallback callback) {
        this.callback = callback;
    }
}
