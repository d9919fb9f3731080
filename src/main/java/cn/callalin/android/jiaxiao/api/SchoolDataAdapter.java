/*
 * Fills a new SchoolData from a school-details reply, delivers it to a SchoolDataCallback, then
 * saves it in DataCache, where DataLoaders.loadSchoolData can read it back. No-network and errors
 * pass straight through.
 */
package cn.callalin.android.jiaxiao.api;

import cn.callalin.android.jiaxiao.dao.DataCache;
import cn.callalin.android.jiaxiao.model.SchoolData;

final class SchoolDataAdapter implements ResponseListener {
    final SchoolDataCallback callback;

    SchoolDataAdapter(SchoolDataCallback callback) {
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
        SchoolData school = new SchoolData();
        // parseSchoolDetails fills the object it is given, so one instance is both delivered and
        // saved.
        JiaxiaoApi.parseSchoolDetails(data, school);

        callback.onSchoolData(school);

        DataCache.getInstance().saveSchoolData(school);
    }

}
