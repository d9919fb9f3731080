/*
 * Closes the title-bar activity by calling finish on it when its back button is tapped.
 */
package cn.callalin.bitauto.base;

import android.view.View;

class BackButtonListener implements View.OnClickListener {

    final BaseTitleBarActivity activity;

    BackButtonListener(BaseTitleBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
