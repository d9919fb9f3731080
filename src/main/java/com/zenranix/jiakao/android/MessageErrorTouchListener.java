/*
 * Touch handler for the message WebView that acts only while MessageActivity.receiveError is set.
 * Otherwise it returns false and the WebView handles touches normally; while the error page is
 * showing, it consumes every event.
 */
package com.zenranix.jiakao.android;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

// A tap on the error page reloads the original url.
class MessageErrorTouchListener implements View.OnTouchListener{
    final MessageActivity activity;
    final WebView webView;
    /**
     * The StringBuilder is shared, so its text is read at tap time rather than at construction.
     */
    final StringBuilder url;
    float downY;
    float downX;

    MessageErrorTouchListener(MessageActivity activity, WebView webView, StringBuilder url) {
        this.activity = activity;
        this.webView = webView;
        this.url = url;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!this.activity.receiveError) {
            return false;
        }
        switch (event.getAction()) {
            case 0:
                this.downX = event.getX();
                this.downY = event.getY();
                break;
            case 1:
                float upX = event.getX();
                float upY = event.getY();
                // A down and up within 10 pixels on each axis counts as a tap; a larger move is
                // treated as a drag and ignored.
                if (this.activity.receiveError && Math.abs(upX - this.downX) < 10.0f && Math.abs(upY - this.downY) < 10.0f) {
                    this.webView.loadUrl(this.url.toString());
                    break;
                }
            default:
                break;
        }
        return true;
    }
}
