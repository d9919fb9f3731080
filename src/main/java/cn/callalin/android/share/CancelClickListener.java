/*
 * Click handler for a dialog's cancel button: each click records the event name with a cancel
 * suffix through ShareTracker, then dismisses the dialog it was built with.
 */
package cn.callalin.android.share;

import android.app.Dialog;
import android.view.View;

import cn.callalin.android.share.internal.ShareTracker;

class CancelClickListener implements View.OnClickListener {
    final ShareManager manager;
    final String eventName;
    final Dialog dialog;

    CancelClickListener(ShareManager manager, String eventName, Dialog dialog) {
        this.manager = manager;
        this.eventName = eventName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Runs before dismiss; ShareTracker skips tracking when eventName is empty.
        ShareTracker.logEvent(eventName, "cancel");
        dialog.dismiss();
    }
}
