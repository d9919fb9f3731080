package cn.callalin.android.jiaxiao.activity;

import cn.callalin.android.jiaxiao.api.LiveCallback;
import cn.callalin.android.jiaxiao.entity.LiveEntity;

/**
 * Receives the school's live preview ("学车直播") for SchoolDetailsActivity; without one the
 * section stays hidden.
 */
class SchoolTextCallback implements LiveCallback {
    final SchoolDetailsActivity activity;

    SchoolTextCallback(SchoolDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoNetwork() {
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onLive(LiveEntity live) {
        if (live != null) {
            activity.bindLiveData(live);
        }
    }
}
