package cn.callalin.android.jiaxiao.api;

import cn.callalin.android.jiaxiao.entity.LiveEntity;

public interface LiveCallback extends RequestCallback {
    /**
     * Delivers a single live entity.
     */
    void onLive(LiveEntity live);
}
