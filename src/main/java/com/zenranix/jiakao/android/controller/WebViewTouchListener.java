/*
 * Touch listener that turns a tap on a tab's WebView into a reload of that tab's URL while
 * controller.adLoadedFlags marks the tab as showing a local page.
 */
package com.zenranix.jiakao.android.controller;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

class WebViewTouchListener implements View.OnTouchListener {

    final MainController controller;
    final int index;
    final String url;

    float downX, downY;

    WebViewTouchListener(MainController controller, int index, String url) {
        this.controller = controller;
        this.index = index;
        this.url = url;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean result = false;
        // While the flag is false the event is not consumed, so the WebView scrolls and clicks as
        // usual; while it is true every event is consumed.
        if (!controller.adLoadedFlags[index]) {
            result = false;
        } else {
            result = true;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    float upX = event.getX();
                    float upY = event.getY();
                    // A tap means both axes moved less than 10 pixels between down and up, for
                    // example 4 and 7 pixels, so drags do not reload.
                    if ((Math.abs(upX - downX) < 10 && Math.abs(upY - downY) < 10)) {
                        ((WebView) v).loadUrl(url);
                    }
                    break;
            }
        }
        return result;
    }
}
