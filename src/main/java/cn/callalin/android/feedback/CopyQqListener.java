/*
 * Copies a fixed plain-text value to the system clipboard when tapped, then dismisses the
 * activity's qqTipDialog, which EditFeedbackActivity builds in onCreate before any tap.
 */
package cn.callalin.android.feedback;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

class CopyQqListener implements View.OnClickListener {
    final EditFeedbackActivity activity;

    CopyQqListener(EditFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first argument is only the clip's user-visible label; the second is the text that
        // gets copied.
        ClipData clip = ClipData.newPlainText("QQ", "123456789");
        clipboard.setPrimaryClip(clip);
        activity.qqTipDialog.dismiss();
    }
}
