/*
 * Click handler that records a tracking event and then switches TopicListActivity to
 * showPrettyPicture.
 */
package cn.callalin.android.community.activity;

import android.view.View;

class SortPhotoClickListener implements View.OnClickListener {

    final TopicListActivity activity;

    SortPhotoClickListener(TopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.trackEvent("美图贴展示量");
        activity.showPrettyPicture();
    }
}
