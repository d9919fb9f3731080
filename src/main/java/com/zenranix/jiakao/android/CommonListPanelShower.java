/*
 * Reveals the main panel of a CommonList screen once: it leaves fullscreen, makes the panel
 * visible and sets adLoaded.
 */
package com.zenranix.jiakao.android;

import android.view.View;
import android.view.WindowManager;

import com.xue.xi.jkbt.R;

class CommonListPanelShower implements Runnable {

  final CommonList list;

  CommonListPanelShower(CommonList list) {
    this.list = list;
  }

  @Override
  public void run() {
    // Acts only while adLoaded is false and the panel is still hidden, so later posts of this
    // runnable do nothing.
    if (!list.adLoaded && list.findViewById(R.id.base_layout_main_panel).getVisibility() == View.GONE) {
      list.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      list.findViewById(R.id.base_layout_main_panel).setVisibility(View.VISIBLE);
      list.adLoaded = true;
    }
  }
}
