/*
 * Turns a school-introduction reply into a list for a SchoolIntroListCallback and forwards
 * no-network and errors unchanged. Unlike the other list adapters it caches nothing, so
 * DataLoaders cannot reload these results.
 */
package cn.callalin.android.jiaxiao.api;

import cn.callalin.android.jiaxiao.entity.SchoolIntroEntity;

import java.util.ArrayList;

final class SchoolIntroListAdapter implements ResponseListener {
    final SchoolIntroListCallback callback;

    SchoolIntroListAdapter(SchoolIntroListCallback callback) {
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
        ArrayList<SchoolIntroEntity> schoolIntros = new ArrayList<SchoolIntroEntity>();
        // A fresh list each time means the callback sees only this reply's entries, with nothing
        // carried over from an earlier one.
        JiaxiaoApi.appendSchoolIntroList(data, schoolIntros);

        callback.onSchoolIntros(schoolIntros);
    }

}
