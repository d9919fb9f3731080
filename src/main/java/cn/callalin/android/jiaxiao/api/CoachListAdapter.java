/*
 * Adapts a raw coach-list reply into CoachEntity objects for a CoachListCallback, passing
 * no-network and error outcomes straight through, with errors also logged. onData parses the
 * reply, delivers the list, then replaces DataCache's coaches with it.
 */
package cn.callalin.android.jiaxiao.api;

import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.jiaxiao.dao.DataCache;
import cn.callalin.android.jiaxiao.entity.CoachEntity;

import java.util.ArrayList;

final class CoachListAdapter implements ResponseListener {
    final CoachListCallback callback;

    CoachListAdapter(CoachListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNoNetwork() {
        callback.onNoNetwork();
    }

    @Override
    public void onError(String error) {
        Logger.info("DevTag", error);
        callback.onError(error);
    }

    @Override
    public void onData(String data, int page, int total) {
        ArrayList<CoachEntity> list = new ArrayList<CoachEntity>();
        JiaxiaoApi.parseCoaches(data, list);
        // The callback gets the same list object that goes to replaceCoaches next, so any change
        // the callback makes to it is what the cache receives.
        callback.onCoaches(list);

        // Cache the fetched items,
        DataCache.getInstance().replaceCoaches(list);
    }


}
