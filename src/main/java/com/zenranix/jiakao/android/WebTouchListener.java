/*
 * Turns a tap on the WebView into loading the URL held in urlBuilder, active only while
 * activity.loaded is true.
 */
package com.zenranix.jiakao.android;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

class WebTouchListener implements View.OnTouchListener {

  final WebActivity activity;
  final StringBuilder urlBuilder;
  /**
   * Position of the last ACTION_DOWN, compared at ACTION_UP.
   */
  float x1;
  float y1;

  WebTouchListener(WebActivity activity, StringBuilder urlBuilder) {
    this.activity = activity;
    this.urlBuilder = urlBuilder;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    // When not loaded, returns false so the WebView handles touches normally.
    if (!activity.loaded) {
      return false;
    }
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        x1 = event.getX();
        y1 = event.getY();
        break;
      case MotionEvent.ACTION_UP:
        float x2 = event.getX();
        float y2 = event.getY();
        // A tap means down and up within 10 pixels on both axes; a 15-pixel horizontal drag loads
        // nothing.
        if (Math.abs(x2 - x1) < 10 && Math.abs(y2 - y1) < 10) {
          ((WebView) view).loadUrl(urlBuilder.toString());
        }
        break;
    }
    // While loaded, every event is consumed, so the WebView itself gets no touch input.
    return true;
  }
}
