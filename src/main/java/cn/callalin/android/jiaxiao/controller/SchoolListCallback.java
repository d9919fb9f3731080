/*
 * Applies a rank list reply to SchoolRankView. A non-empty list is appended to schools and shown,
 * and an empty list shows the error view. With no network, the empty view is shown only when
 * schools is empty. An error shows a toast and the no-network view.
 */
package cn.callalin.android.jiaxiao.controller;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.jiaxiao.api.SchoolIntroListCallback;
import cn.callalin.android.jiaxiao.entity.SchoolIntroEntity;

import java.util.Collection;
import java.util.List;

class SchoolListCallback implements SchoolIntroListCallback {

    final SchoolRankView owner;

    SchoolListCallback(SchoolRankView owner) {
        this.owner = owner;
    }

    @Override
    public void onNoNetwork() {
        owner.showListOrEmpty();
    }

    @Override
    public void onSchoolIntros(List<SchoolIntroEntity> list) {
        if (StringUtils.isNotEmpty((Collection) list)) {
            owner.schools.addAll(list);
            owner.showSchools(owner.schools);
        } else {
            owner.showError();
        }
    }

    @Override
    public void onError(String message) {
        owner.showToast(message);
        owner.showNoNet();
    }
}
