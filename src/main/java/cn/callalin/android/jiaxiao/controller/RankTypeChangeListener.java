/*
 * Reacts to the rank radio group. Choosing hot or praise records sortType 2 or 1, marks that flag,
 * clears the list, moves the selection and loads that code. Choosing price clears the list and
 * loads by the price button's tag. The group reports only a change of checked button, so repeat
 * taps on the already checked price button reach SchoolRankView.onClick instead.
 */
package cn.callalin.android.jiaxiao.controller;

import android.widget.RadioGroup;

import cn.callalin.android.jiaxiao.ViewIds;
import cn.callalin.android.jiaxiao.storage.DataHelper;

class RankTypeChangeListener implements RadioGroup.OnCheckedChangeListener {

    final SchoolRankView owner;

    RankTypeChangeListener(SchoolRankView owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == ViewIds.school_rb_hot) {
            owner.sortType = 2;
            owner.setSortFlag(owner.sortType);
            // Cleared before the load because SchoolListCallback appends replies to schools.
            owner.clearList();
            owner.updateSelection(owner.hotButton);
            owner.loadPage(2);
            DataHelper.trackEvent("排行榜页面-选择人气排行");
        } else if (checkedId == ViewIds.school_rb_price) {
            // sortType is left unchanged here; onClick sets it to 0 for the price button.
            owner.clearList();
            owner.sortByPrice();
        } else if (checkedId == ViewIds.school_rb_praise) {
            owner.sortType = 1;
            owner.setSortFlag(owner.sortType);
            owner.clearList();
            owner.updateSelection(owner.praiseButton);
            owner.loadPage(1);
            DataHelper.trackEvent("排行榜页面-选择口碑排行");
        }
    }
}
