/*
 * Handles the exit dialog. The left button cancels the running synchronization and closes the
 * SyncActivity, and the right button does nothing here.
 */
package com.zenranix.jiakao.android;

import cn.callalin.android.synchronization.SynchronizationManager;

import com.zenranix.jiakao.android.ui.DialogListener;

class ExitDialogListener implements DialogListener {
    final SyncActivity activity;

    ExitDialogListener(SyncActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        SynchronizationManager.getInstance().cancel();
        activity.finish();
    }

    @Override
    public void onRightClick() {

    }
}
