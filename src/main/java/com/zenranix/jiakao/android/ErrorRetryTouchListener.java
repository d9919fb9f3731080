/*
 * Turns a tap on the error page of a RankWebView into a reload of the view's url. Touches are
 * consumed only while receivedError is set. A press records where it started, and a release close
 * to that point reloads the page and clears the flag.
 */
package com.zenranix.jiakao.android;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

class ErrorRetryTouchListener implements View.OnTouchListener {
    float downX;
    float downY;
    final RankWebView rankWebView;

    ErrorRetryTouchListener(RankWebView rankWebView) {
        this.rankWebView = rankWebView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean isprocess = false;
        // While there is no error the method returns false, so the WebView keeps scrolling and
        // handling links as usual.
        if (rankWebView.receivedError) {
            isprocess = true;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    break;

                case MotionEvent.ACTION_UP:
                    float upX = event.getX();
                    float upY = event.getY();
                    // Both axes must move under 10 pixels, so drags don't retry. Example: a press
                    // at (100,200) and a release at (105,208) reload, but a release at (100,215)
                    // does not.
                    if (Math.abs(upX - downX) < 10 && Math.abs(upY - downY) < 10) {
                        ((WebView) v).loadUrl(rankWebView.url.toString());
                        // RankWebViewClient sets the flag again if the reload also fails.
                        rankWebView.receivedError = false;
                    }
                    break;
            }
        }
        return isprocess;
    }
}
