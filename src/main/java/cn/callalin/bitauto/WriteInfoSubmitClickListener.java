/*
 * Calls submitInfo on the info form directly; this is the listener for the title-bar finish
 * button.
 */
package cn.callalin.bitauto;

import android.view.View;

class WriteInfoSubmitClickListener implements View.OnClickListener {
    final WriteInfoActivity activity;

    WriteInfoSubmitClickListener(WriteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitInfo();
    }
}
