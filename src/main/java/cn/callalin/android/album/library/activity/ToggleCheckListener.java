/*
 * Flips FullImageActivity's checkbox when its label is tapped, so the normal checked-change path
 * does the work.
 */
package cn.callalin.android.album.library.activity;

import android.view.View;

class ToggleCheckListener implements View.OnClickListener {

    final FullImageActivity activity;

    ToggleCheckListener(FullImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkBox.setChecked(!activity.checkBox.isChecked());
    }

}
