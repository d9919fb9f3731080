/*
 * Forwards a click on its view to onSubmitClick on the info form activity.
 */
package cn.callalin.bitauto;

import android.view.View;

class WriteInfoNextClickListener implements View.OnClickListener {
    final WriteInfoActivity_ activity;

    WriteInfoNextClickListener(WriteInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onSubmitClick();
    }
}
