/*
 * Receives the school introductions built by SchoolIntroListAdapter, plus the no-network and error
 * outcomes.
 */
package cn.callalin.android.jiaxiao.api;

import cn.callalin.android.jiaxiao.entity.SchoolIntroEntity;

import java.util.List;

public interface SchoolIntroListCallback extends RequestCallback {
    void onSchoolIntros(List<SchoolIntroEntity> schoolIntros);
}
