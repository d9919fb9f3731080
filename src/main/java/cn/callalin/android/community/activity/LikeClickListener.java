/*
 * Click handler that calls TopicActivity.requestFetchComments directly, with no login check,
 * unlike LoginCheckedClickListener.
 */
package cn.callalin.android.community.activity;

import android.view.View;

class LikeClickListener implements View.OnClickListener {

    final TopicActivity activity;

    LikeClickListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestFetchComments();
    }
}
