/*
 * Click handler that closes the TopicListActivity image-selection popup without starting anything,
 * unlike SelectImageClickListener.
 */
package cn.callalin.android.community.activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final TopicListActivity activity;

    DismissClickListener(TopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectImagePopup.dismiss();
    }
}
