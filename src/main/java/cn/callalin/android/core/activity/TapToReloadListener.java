/*
 * Turns a tap on the error page into a reload of the address built in webView.loadBuilder.
 */
package cn.callalin.android.core.activity;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

class TapToReloadListener implements View.OnTouchListener {
    TapToReloadListener(HTML5WebView webView) {
        this.webView = webView;
    }

    final HTML5WebView webView;
    float downX;
    float downY;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean hasDone = false;
        // While bottomReceiveError is set, every touch is consumed, so the error page cannot
        // scroll or take clicks. Otherwise the listener returns false and the WebView handles the
        // touch.
        if (webView.bottomReceiveError) {
            hasDone = true;
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = motionEvent.getX();
                    downY = motionEvent.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    float endX = motionEvent.getX();
                    float endY = motionEvent.getY();
                    // A tap is a release within 10 px of the press on both axes. A press at
                    // (100,200) and release at (105,208) reloads; a release at (115,200) does not.
                    if (Math.abs(endX - downX) < 10 && Math.abs(endY - downY) < 10) {
                        WebView wv = (WebView) view;
                        wv.loadUrl(webView.loadBuilder.toString());
                    }
                    break;
            }
        }
        return hasDone;
    }
}
