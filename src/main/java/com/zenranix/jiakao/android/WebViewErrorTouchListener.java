/*
 * Touch handler for MyWebView that acts only while videoReady is set, which MyWebViewClient does
 * on a load error. It always returns false, so the WebView still receives every event.
 */
package com.zenranix.jiakao.android;

import android.view.MotionEvent;
import android.view.View;

// A tap on the error page shows the progress dialog and reloads the page.
class WebViewErrorTouchListener implements View.OnTouchListener{
    final MyWebView myWebView;
    float downY;
    float downX;

    WebViewErrorTouchListener(MyWebView myWebView) {
        this.myWebView = myWebView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!this.myWebView.videoReady) {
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
                // A down and up within 20 pixels on each axis counts as a tap. The reload shows
                // progressDialog first and then loads MyWebView's url field.
                if (this.myWebView.videoReady && Math.abs(upX - this.downX) < 20.0f && Math.abs(upY - this.downY) < 20.0f) {
                    this.myWebView.progressDialog.show();
                    this.myWebView.webView.loadUrl(this.myWebView.url);
                    break;
                }
        }
        return false;
    }
}
