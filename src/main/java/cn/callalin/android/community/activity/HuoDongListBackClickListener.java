/*
 * Closes the activity list screen by finishing it when tapped; nothing is saved first.
 */
package cn.callalin.android.community.activity;

import android.view.View;

class HuoDongListBackClickListener implements View.OnClickListener {
    private final HuoDongListActivity activity;

    HuoDongListBackClickListener(final HuoDongListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
