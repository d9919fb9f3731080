/*
 * Forwards a fetched school introduction to MainController.showSchool through the owning
 * runnable's owner; no-network and error results are dropped, so showSchool is not called for
 * them.
 */
package com.zenranix.jiakao.android.controller;

import cn.callalin.android.jiaxiao.entity.SchoolIntroEntity;
import cn.callalin.android.jiaxiao.api.SchoolIntroCallback;

class SchoolIntroLoadCallback implements SchoolIntroCallback {
    final SchoolIntroLoadRunnable owner;

    SchoolIntroLoadCallback(SchoolIntroLoadRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onNoNetwork() {
    }

    @Override
    public void onSchoolIntro(SchoolIntroEntity schoolIntroEntity) {
        owner.owner.showSchool(schoolIntroEntity);
    }

    @Override
    public void onError(String s) {
    }
}
