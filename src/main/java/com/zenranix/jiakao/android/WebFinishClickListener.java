/*
 * A second WebActivity button whose click also just finishes the activity.
 */
package com.zenranix.jiakao.android;

import android.view.View;

class WebFinishClickListener implements View.OnClickListener {

  final WebActivity activity;

  WebFinishClickListener(WebActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
