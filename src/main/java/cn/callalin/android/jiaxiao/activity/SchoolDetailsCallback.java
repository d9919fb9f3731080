package cn.callalin.android.jiaxiao.activity;

import cn.callalin.android.jiaxiao.model.SchoolData;

/**
 * Hands cached and fresh school details to SchoolDetailsActivity; a cache miss (no details yet) is
 * skipped, and failures keep what is shown.
 */
class SchoolDetailsCallback implements cn.callalin.android.jiaxiao.api.SchoolDataCallback {
    final SchoolDetailsActivity activity;

    SchoolDetailsCallback(SchoolDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoNetwork() {
        activity.showToast("网络不给力");
    }

    @Override
    public void onError(String error) {
        activity.showToast(error);
    }

    @Override
    public void onSchoolData(SchoolData schoolData) {
        if (schoolData != null && schoolData.getSchoolDetails() != null) {
            activity.bindSchoolData(schoolData);
        }
    }
}
