/*
 * Touch handler for the feedback web view: while the page is in an error state, a tap reloads the
 * page and clears the error flag.
 */
package com.zenranix.jiakao.android;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

class FeedBackTouchListener implements View.OnTouchListener {
    final FeedBack feedBack;
    float downX;
    float downY;

    FeedBackTouchListener(FeedBack feedBack) {
        this.feedBack = feedBack;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (feedBack.hasError) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    downX = event.getX();
                    downY = event.getY();
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    float x = event.getX();
                    float y = event.getY();
                    // A touch counts as a tap only when it moved less than 10 on both axes between
                    // down and up. For example, down at (100,100) and up at (105,108) triggers the
                    // reload.
                    if (Math.abs(x - downX) < 10 && Math.abs(y - downY) < 10) {
                        WebView webView = (WebView) v;
                        webView.loadUrl(feedBack.loadUrl.toString());
                        feedBack.hasError = false;
                    }
                    break;
                }
            }
            // Every touch is consumed while in error; otherwise returning false lets the web view
            // handle it normally.
            return true;
        }
        return false;
    }
}
