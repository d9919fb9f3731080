/*
 * Forwards a click on its view to onSkipClick on the info form activity.
 */
package cn.callalin.bitauto;

import android.view.View;

class WriteInfoSkipClickListener implements View.OnClickListener {
    final WriteInfoActivity_ activity;

    WriteInfoSkipClickListener(WriteInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onSkipClick();
    }
}
