/*
 * Calls TopicActivity.requestFetchComments only when CommunityUtils.checkLoggedIn returns true.
 * Otherwise this handler does nothing further itself.
 */
package cn.callalin.android.community.activity;

import android.view.View;

import cn.callalin.android.community.util.CommunityUtils;

class LoginCheckedClickListener implements View.OnClickListener {

    final TopicActivity activity;

    LoginCheckedClickListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (CommunityUtils.checkLoggedIn()) {
            activity.requestFetchComments();
        }
    }
}
