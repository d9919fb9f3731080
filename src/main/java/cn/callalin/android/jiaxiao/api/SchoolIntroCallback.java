/*
 * Receives one parsed SchoolIntroEntity, or the no-network and error outcomes from
 * RequestCallback.
 */
package cn.callalin.android.jiaxiao.api;

import cn.callalin.android.jiaxiao.entity.SchoolIntroEntity;

public interface SchoolIntroCallback extends RequestCallback {
    void onSchoolIntro(SchoolIntroEntity schoolIntro);
}
