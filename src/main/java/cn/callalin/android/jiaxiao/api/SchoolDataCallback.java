/*
 * Receives a SchoolData, either freshly fetched by SchoolDataAdapter or read from the cache by
 * DataLoaders.
 */
package cn.callalin.android.jiaxiao.api;

import cn.callalin.android.jiaxiao.model.SchoolData;

public interface SchoolDataCallback extends RequestCallback {

    void onSchoolData(SchoolData schoolData);

}
