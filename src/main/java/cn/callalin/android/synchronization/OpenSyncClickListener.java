/*
 * Right-button handler of the auto-sync prompt: opens SyncActivity from the current activity with
 * the extra SyncActivity_AutoSync set to true, then closes the dialog.
 */
package cn.callalin.android.synchronization;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import cn.callalin.android.core.config.AppConfig;

import com.zenranix.jiakao.android.SyncActivity;

final class OpenSyncClickListener implements View.OnClickListener {
    final Dialog dialog;

    OpenSyncClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(AppConfig.currentActivity, SyncActivity.class);
        intent.putExtra("SyncActivity_AutoSync", true);
        AppConfig.currentActivity.startActivity(intent);
        // Dismissing here also fires AutoSyncDismissListener, so the checkbox is honoured on this
        // path too.
        dialog.dismiss();
    }
}
