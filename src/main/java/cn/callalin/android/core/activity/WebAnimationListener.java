/*
 * Flip listener that swaps the two web views halfway through the flip: once progress passes 0.5,
 * bottomWeb is shown and upWeb is set to GONE.
 */
package cn.callalin.android.core.activity;

import android.view.View;

import cn.callalin.android.core.ui.FlipListener;

class WebAnimationListener implements FlipListener {
    final HTML5WebView activity;

    WebAnimationListener(HTML5WebView activity) {
        this.activity = activity;
    }

    @Override
    public void onFlipProgress(float progress) {
        // The startedAnimation flag makes the swap happen once rather than on every later progress
        // callback.
        if (progress > 0.5 && !activity.startedAnimation) {
            activity.startedAnimation = true;
            activity.bottomWeb.setVisibility(View.VISIBLE);
            activity.upWeb.setVisibility(View.GONE);
        }
    }
}
