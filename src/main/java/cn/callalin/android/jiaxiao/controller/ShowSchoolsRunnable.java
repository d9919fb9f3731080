package cn.callalin.android.jiaxiao.controller;

import java.util.List;

import cn.callalin.android.jiaxiao.adapter.SchoolRankAdapter;
import cn.callalin.android.jiaxiao.entity.SchoolIntroEntity;

/**
 * Shows the loaded ranking: the list child of the switcher, the adapter (made once, then refilled)
 * and the share footer.
 */
class ShowSchoolsRunnable implements Runnable {
    final SchoolRankView owner;
    final List<SchoolIntroEntity> schools;

    ShowSchoolsRunnable(SchoolRankView owner, List<SchoolIntroEntity> schools) {
        this.owner = owner;
        this.schools = schools;
    }

    @Override
    public void run() {
        owner.switcher.setDisplayedChild(0);
        if (owner.adapter == null) {
            owner.adapter = new SchoolRankAdapter(schools);
            owner.schoolList.setAdapter(owner.adapter);
        } else {
            owner.adapter.replaceEntities(schools);
        }
        owner.onShow();
    }
}
