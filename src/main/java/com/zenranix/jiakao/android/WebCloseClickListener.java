/*
 * Close button of WebActivity; finishing the activity discards the page and its history.
 */
package com.zenranix.jiakao.android;

import android.view.View;

class WebCloseClickListener implements View.OnClickListener {

  final WebActivity activity;

  WebCloseClickListener(WebActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
