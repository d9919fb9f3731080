/*
 * Click handler that opens TopicActivity's more-options menu through showMoreMenu, whichever view
 * was clicked.
 */
package cn.callalin.android.community.activity;

import android.view.View;

class TopicClickListener implements View.OnClickListener {
    final TopicActivity activity;

    TopicClickListener(TopicActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showMoreMenu();
    }
}
