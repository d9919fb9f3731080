/*
 * Treats two taps within the activity's delayMillis as a request to return the current tab's list
 * and header to the top. The time of the last tap is kept in the view's tag.
 */
package cn.callalin.android.community.activity;

import android.view.View;

class HuoDongListScrollTopClickListener implements View.OnClickListener {
    private final HuoDongListActivity activity;

    HuoDongListScrollTopClickListener(final HuoDongListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A second tap within delayMillis brings the current list back to the top.
        Long lastClick = (Long) v.getTag();
        if (lastClick != null) {
            // For example, with delayMillis at 500, taps 300 ms apart scroll up. Math.abs also
            // accepts a stored time that lies ahead of the clock.
            if (Math.abs(System.currentTimeMillis() - lastClick) < activity.delayMillis) {
                activity.topicHeader.reset();
                activity.topicListViews[activity.currentTab].smoothScrollToPosition(0);
                activity.topicListViews[activity.currentTab].resetTrackScroll();
                activity.topicHeader.scrollTo(0, 0);
            }
        }
        // The tag is refreshed on every tap, so a third quick tap scrolls up again.
        v.setTag(System.currentTimeMillis());

        activity.recordEvent("点击 回到顶部");
    }
}
