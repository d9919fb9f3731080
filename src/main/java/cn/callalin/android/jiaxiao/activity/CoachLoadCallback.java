/*
 * Routes coach-list API results to CoachActivity. Fresh and cached lists both go to showCoaches,
 * with showError set to true only for fresh ones. Errors are ignored.
 */
package cn.callalin.android.jiaxiao.activity;

import cn.callalin.android.jiaxiao.api.CoachListCallback;
import cn.callalin.android.jiaxiao.entity.CoachEntity;

import java.util.List;

class CoachLoadCallback implements CoachListCallback {

    final CoachActivity activity;

    CoachLoadCallback(CoachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoNetwork() {
        // Switches to state 2 only when no coaches are listed yet, so an already filled list stays
        // on screen when the network is down.
        if (activity.letterIndexAdapter == null || activity.letterIndexAdapter.getCount() <= 0)
            activity.loadCoaches(2);
    }

    @Override
    public void onCoaches(List<CoachEntity> coaches) {
        activity.showCoaches(coaches, true);
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onCachedCoaches(List<CoachEntity> coaches) {
        activity.showCoaches(coaches, false);
    }
}
