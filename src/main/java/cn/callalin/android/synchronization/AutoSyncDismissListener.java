/*
 * Reacts to the auto-sync prompt closing: when its checkbox is ticked, the setting that lets
 * AutoSyncPrompt.checkAutoSync start a check is switched off and saved.
 */
package cn.callalin.android.synchronization;

import android.content.DialogInterface;
import android.widget.CheckBox;

import com.zenranix.jiakao.android.data.MyApplication;

final class AutoSyncDismissListener implements DialogInterface.OnDismissListener {
    final CheckBox checkBox;

    AutoSyncDismissListener(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Runs on every dismissal, whichever button or back closed the dialog.
        if (checkBox.isChecked()) {
            MyApplication.getInstance().getSettings().setShowAutoSyncDialog(false);
            MyApplication.getInstance().getSettings().saveAll();
        }
    }
}
