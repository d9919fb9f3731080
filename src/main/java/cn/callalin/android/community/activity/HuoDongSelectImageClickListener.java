/*
 * Starts the image picker for a result with request code 602 and closes the popup; the activity's
 * result handling must check for that same code.
 */
package cn.callalin.android.community.activity;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.album.library.activity.SelectImageActivity;

class HuoDongSelectImageClickListener implements View.OnClickListener {
    private final HuoDongListActivity activity;

    HuoDongSelectImageClickListener(final HuoDongListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SelectImageActivity.class);
        activity.startActivityForResult(intent, 602);
        activity.popupWindow.dismiss();
    }
}
