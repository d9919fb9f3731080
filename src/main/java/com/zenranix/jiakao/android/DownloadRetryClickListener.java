/*
 * Retry button that asks the owning DownloadKeHuo screen to load its download page again.
 */
package com.zenranix.jiakao.android;

import android.view.View;

class DownloadRetryClickListener implements View.OnClickListener {

  final DownloadKeHuo owner;

  DownloadRetryClickListener(DownloadKeHuo owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    owner.loadDownloadPage();
  }
}
