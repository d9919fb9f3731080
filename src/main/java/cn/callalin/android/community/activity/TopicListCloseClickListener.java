/*
 * Click handler that finishes TopicListActivity, closing the topic list screen.
 */
package cn.callalin.android.community.activity;

import android.view.View;

class TopicListCloseClickListener implements View.OnClickListener {

    final TopicListActivity activity;

    TopicListCloseClickListener(TopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
