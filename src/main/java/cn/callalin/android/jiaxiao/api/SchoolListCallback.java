/*
 * Converts a school list response into SchoolIntroEntity items for a SchoolIntroListCallback.
 * No-network and error events are logged under the tag Dev before being forwarded.
 */
package cn.callalin.android.jiaxiao.api;

import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.jiaxiao.entity.SchoolEntity;
import cn.callalin.android.jiaxiao.entity.SchoolIntroEntity;

import java.util.ArrayList;
import java.util.List;

final class SchoolListCallback implements ResponseListener {

    final SchoolIntroListCallback callback;

    SchoolListCallback(SchoolIntroListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNoNetwork() {
        Logger.info("Dev", "no net");
        callback.onNoNetwork();
    }

    @Override
    public void onError(String errorInfo) {
        Logger.info("Dev", errorInfo);
        callback.onError(errorInfo);
    }

    @Override
    public void onData(String json, int page, int totalCount) {
        List<SchoolIntroEntity> schoolList = new ArrayList<SchoolIntroEntity>();
        // The total goes into the shared SchoolEntity.total static before parsing. Readers
        // therefore see the new count even when the JSON yields no entries and an empty list is
        // delivered.
        SchoolEntity.total = totalCount;

        JiaxiaoApi.appendSchoolIntros(json, schoolList);
        callback.onSchoolIntros(schoolList);
    }
}
