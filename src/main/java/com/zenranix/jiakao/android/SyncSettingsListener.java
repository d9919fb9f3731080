/*
 * Dialog callback for SyncActivity: cancelling does nothing, and confirming opens the system
 * Settings screen through Settings.ACTION_SETTINGS.
 */
package com.zenranix.jiakao.android;

import android.content.Intent;
import android.provider.Settings;

import com.zenranix.jiakao.android.ui.dialog.DialogCallback;

class SyncSettingsListener implements DialogCallback {

  final SyncActivity activity;

  SyncSettingsListener(SyncActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel() {
  }

  @Override
  public void onConfirm() {
    Intent intent = new Intent(Settings.ACTION_SETTINGS);
    activity.startActivity(intent);
  }
}
