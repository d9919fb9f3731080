/*
 * Detects a double tap on the back-to-top view: the view's tag stores the time of the last click,
 * and a second click within activity.clickInterval milliseconds scrolls the current tab's list and
 * the refresh layout back to the top.
 */
package cn.callalin.android.community.activity;

import android.view.View;

class BackToTopClickListener implements View.OnClickListener {

    final TopicListActivity activity;

    BackToTopClickListener(TopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Long lastTime = (Long) v.getTag();
        // A null tag means this is the first click, so nothing scrolls. Math.abs still treats the
        // gap as short if the clock moved backwards. Example: with clickInterval 500, clicks at
        // 1000 and 1300 differ by 300, so the scroll runs.
        if (lastTime != null && Math.abs(System.currentTimeMillis() - lastTime) < activity.clickInterval) {
            activity.refreshLayout.reset();
            activity.listViewArray[activity.currentTab].smoothScrollToPosition(0);
            activity.listViewArray[activity.currentTab].resetTrackScroll();
            activity.refreshLayout.scrollTo(0, 0);
        }

        // The time is stored on every click. Three quick taps therefore trigger the scroll twice.
        v.setTag(System.currentTimeMillis());
        activity.trackEvent("点击 回到顶部");
    }
}
