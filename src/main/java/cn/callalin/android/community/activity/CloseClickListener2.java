package cn.callalin.android.community.activity;

import android.view.View;

class CloseClickListener2 implements View.OnClickListener {

    final TopicListActivity activity;

    CloseClickListener2(TopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Closes the topic list screen.
        activity.finish();
    }
}
