/*
 * Runnable that hides TopicActivity's loading view by setting it to GONE, for posting to the UI
 * thread.
 */
package cn.callalin.android.community.activity;

import android.view.View;

class HideLoadingRunnable implements  Runnable{
    final TopicActivity activity;

    HideLoadingRunnable(TopicActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.loading.setVisibility(View.GONE);
    }
}
