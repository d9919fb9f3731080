/*
 * Logs the picture-post display event and then switches the activity list to its picture topics;
 * both steps run on every tap.
 */
package cn.callalin.android.community.activity;

import android.view.View;

class HuoDongListPicClickListener implements View.OnClickListener {
    private final HuoDongListActivity activity;

    HuoDongListPicClickListener(final HuoDongListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.recordEvent("美图贴展示量");
        activity.showPrettyPicture();
    }
}
