/*
 * Receives the school detail response started by CommentLoadRunnable and stores its details on the
 * activity. It then posts a RefreshRunnable through AppConfig.post so bindSchool runs afterwards.
 * No-network and error replies leave the activity unchanged.
 */
package cn.callalin.android.jiaxiao.activity;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.jiaxiao.model.SchoolData;

class SchoolDataCallback implements cn.callalin.android.jiaxiao.api.SchoolDataCallback {
    final CommentLoadRunnable loader;

    SchoolDataCallback(CommentLoadRunnable loader) {
        this.loader = loader;
    }

    @Override
    public void onNoNetwork() {
    }

    @Override
    public void onSchoolData(SchoolData schoolData) {
        loader.activity.school = schoolData.getSchoolDetails();
        AppConfig.post(new RefreshRunnable(SchoolDataCallback.this));
    }

    @Override
    public void onError(String error) {
    }
}
