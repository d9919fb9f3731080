/*
 * Parses a school-image reply into SchoolImageEntity objects and delivers them to a
 * SchoolImageListCallback. It then merges them into DataCache with upsertSchoolImages, where the
 * coach and course adapters replace their cached data instead. No-network and error outcomes pass
 * straight through.
 */
package cn.callalin.android.jiaxiao.api;

import cn.callalin.android.jiaxiao.dao.DataCache;
import cn.callalin.android.jiaxiao.entity.SchoolImageEntity;

import java.util.ArrayList;

final class SchoolImageListAdapter implements ResponseListener {
    final SchoolImageListCallback callback;

    SchoolImageListAdapter(SchoolImageListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNoNetwork() {
        callback.onNoNetwork();
    }

    @Override
    public void onError(String error) {
        callback.onError(error);
    }

    @Override
    public void onData(String data, int page, int total) {
        ArrayList<SchoolImageEntity> list = new ArrayList<SchoolImageEntity>();
        JiaxiaoApi.parseSchoolImages(data, list);

        // Deliver the images, then save them to the data cache,
        callback.onSchoolImages(list);
        DataCache.getInstance().upsertSchoolImages(list);
    }
}
