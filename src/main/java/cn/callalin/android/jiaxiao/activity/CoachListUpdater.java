/*
 * Applies a fetched coach list to CoachActivity. An empty list shows an error toast only when
 * showError is true. Otherwise each CoachEntity becomes a CoachItem labelled with its first
 * letter, and the items are sorted with the activity's comparator. The sorted list is stored in
 * coachList and given to the section adapter, and the sidebar is shown.
 */
package cn.callalin.android.jiaxiao.activity;

import android.view.View;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.jiaxiao.adapter.CoachSectionAdapter;
import cn.callalin.android.jiaxiao.entity.CoachEntity;
import cn.callalin.android.jiaxiao.model.CoachItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class CoachListUpdater implements Runnable {
    final CoachActivity activity;
    final List coaches;
    final boolean showError;

    CoachListUpdater(CoachActivity activity, List coaches, boolean showError) {
        this.activity = activity;
        this.coaches = coaches;
        this.showError = showError;
    }

    @Override
    public void run() {
        if (StringUtils.isEmpty(coaches)) {
            if (showError)
                activity.showToast("获取教练列表失败，请稍后再试。");
        } else {
            // loadCoaches(0) runs before the list is rebuilt. CoachLoadCallback passes 2 for the
            // no-network case.
            activity.loadCoaches(0);

            List<CoachItem> coachItems = new ArrayList<CoachItem>();
            for (Object object : coaches) {
                // The raw list must hold only CoachEntity objects, otherwise this cast throws
                // ClassCastException.
                CoachEntity coach = (CoachEntity) object;
                CoachItem item = new CoachItem(coach, false);
                item.setText(coach.getFirstLetter());
                coachItems.add(item);
            }

            // Sorting happens before the list is stored, so coachList and the adapter hold the
            // same order.
            Collections.sort(coachItems, activity.coachComparator);
            activity.coachList = coachItems;

            // The adapter is created once and then reused. Later lists replace its data through
            // updateCoaches instead of resetting the ListView adapter.
            if (activity.letterIndexAdapter == null) {
                activity.letterIndexAdapter = new CoachSectionAdapter(activity, coachItems);
                activity.listView.setAdapter(activity.letterIndexAdapter);
            } else {
                activity.letterIndexAdapter.updateCoaches(coachItems);
            }
            activity.sideBar.setVisibility(View.VISIBLE);
        }
    }
}
