/*
 * Web view for an ad slot that exposes a version string to pages, installs this package's clients
 * and settles touch conflicts with its parent by drag direction. adId is set only by the
 * two-argument constructor and is 0 otherwise. The chrome client and ClickReportTask read it to
 * tag their bridge calls.
 */
package cn.callalin.android.busybox.lib.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.callalin.android.core.utils.StringUtils;

public class MCWebView extends WebView {
    private static final String TAG = MCWebView.class.getSimpleName();
    private int downX;
    private int downY;
    private boolean intercepting;
    long adId;

    public MCWebView(Context context, long adId) {
        super(context);
        this.adId = adId;
        setupWebView();
    }

    public MCWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupWebView();
    }

    public MCWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupWebView();
    }

    private void setupWebView() {
        StringUtils.setupWebView(this, true);
        // The object is exposed as mcwebcore only from API 17, where exposed methods need
        // @JavascriptInterface; on older versions pages cannot reach getVersion.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            addJavascriptInterface(this, "mcwebcore");
        }
        setWebViewClient(new MCWebViewClient(this));
        setWebChromeClient(new MCWebChromeClient(this));
    }

    @JavascriptInterface
    public String getVersion() {
        return "4.3";
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returns the flag that onTouchEvent maintains: true after a down, false after an up, and
        // set by direction during moves.
        return intercepting;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int eventAction = event.getAction();
        switch (eventAction & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                this.downX = (int) event.getX();
                this.downY = (int) event.getY();
                intercepting = true;
                break;
            case MotionEvent.ACTION_UP:
                intercepting = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int xDistance = (int) (downX - event.getX());
                int yDistance = (int) (downY - event.getY());
                // Direction is measured from the down point. A down at (100,100) and a move to
                // (140,110) gives 40 across and 10 down, so the view keeps the gesture and asks
                // its parent not to intercept. Equal or larger vertical travel lets the parent
                // take it.
                if (Math.abs(xDistance) > Math.abs(yDistance)) {
                    intercepting = true;
                } else {
                    intercepting = false;
                }
                getParent().requestDisallowInterceptTouchEvent(intercepting);
                break;
        }
        // The web view itself still receives every event, whatever the flag says.
        return super.onTouchEvent(event);
    }
}
