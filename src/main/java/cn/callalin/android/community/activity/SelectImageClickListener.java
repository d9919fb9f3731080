/*
 * Opens SelectImageActivity for a result with request code 602, which comes back to
 * TopicListActivity.onActivityResult, and then closes the selection popup.
 */
package cn.callalin.android.community.activity;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.album.library.activity.SelectImageActivity;

class SelectImageClickListener implements View.OnClickListener {
    final TopicListActivity activity;

    SelectImageClickListener(TopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SelectImageActivity.class);
        activity.startActivityForResult(intent, 602);
        activity.selectImagePopup.dismiss();
    }
}
