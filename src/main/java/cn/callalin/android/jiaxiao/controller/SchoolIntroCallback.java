/*
 * Handles replies to SchoolListController's school list requests. A static pendingRequests count
 * is shared by every instance: each callback decrements it, and only the reply that brings it to
 * zero is applied. Every path clears the owner's loading flag so that LoadMoreScrollListener can
 * ask again. A non-empty page is appended to schoolItems and shown, and then pageIndex advances or
 * noMore is set.
 */
package cn.callalin.android.jiaxiao.controller;

import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.jiaxiao.api.SchoolIntroListCallback;
import cn.callalin.android.jiaxiao.entity.SchoolEntity;
import cn.callalin.android.jiaxiao.entity.SchoolIntroEntity;
import cn.callalin.android.jiaxiao.storage.DataHelper;

import java.util.Collection;
import java.util.List;

class SchoolIntroCallback implements SchoolIntroListCallback {

    final SchoolListController owner;

    SchoolIntroCallback(SchoolListController owner) {
        this.owner = owner;
    }

    @Override
    public void onNoNetwork() {
        SchoolListController.pendingRequests--;
        owner.loading = false;
        owner.showNoNet();
        owner.hideLoading();
    }

    @Override
    public void onSchoolIntros(List<SchoolIntroEntity> list) {
        owner.loading = false;
        SchoolListController.pendingRequests--;
        Logger.info("Talvik", "请求次数：" + SchoolListController.pendingRequests);
        // A reply that arrives while other requests are still counted is ignored; with two
        // requests in flight, the first reply leaves the count at 1, so its list is not added.
        if (SchoolListController.pendingRequests == 0) {
            if (StringUtils.isNotEmpty((Collection) list)) {
                owner.schoolItems.addAll(list);
                owner.showSchools(owner.schoolItems);
                // pageIndex advances only when DataHelper.hasMorePages, given the current index,
                // SchoolEntity.total and 25, reports more pages; otherwise noMore stops further
                // page loads.
                if (DataHelper.hasMorePages(owner.pageIndex, SchoolEntity.total, 25)) {
                    owner.pageIndex++;
                } else {
                    owner.noMore = true;
                    owner.hideLoading();
                }
            } else {
                owner.hideLoading();
                owner.noMore = true;
                // An empty page after earlier pages keeps the rows already shown; the empty view
                // is used only when nothing has loaded at all.
                if (StringUtils.isEmpty(owner.schoolItems)) {
                    owner.showEmpty();
                }
            }
        }
    }

    @Override
    public void onError(String message) {
        SchoolListController.pendingRequests--;
        owner.showToast(message);
        owner.showError();
        owner.loading = false;
        owner.hideLoading();
    }
}
