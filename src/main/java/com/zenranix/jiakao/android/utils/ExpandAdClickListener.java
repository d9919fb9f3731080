/*
 * Click handler that expands a letter-style ad. It records a click event, hides the clicked view,
 * places the web view in the container at full-screen size, puts the container into the frame, and
 * marks the letter at the stored position as clicked.
 */
package com.zenranix.jiakao.android.utils;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.StatHelper;

final class ExpandAdClickListener implements View.OnClickListener {
    final Context context;
    final LinearLayout container;
    final WebView webView;
    final FrameLayout frame;
    final int position;

    ExpandAdClickListener(Context context, LinearLayout container, WebView webView, FrameLayout frame, int position) {
        this.context = context;
        this.container = container;
        this.webView = webView;
        this.frame = frame;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        StatHelper.trackEvent(context, "click", "致用戶的一封信点击展示");
        // Hiding the clicked view keeps it from being clicked again; Android rejects adding a view
        // that already has a parent, which a second pass through these addView calls would do.
        v.setVisibility(View.GONE);
        // Both the web view and the container get the full display width and height in pixels.
        container.addView(webView, FileUtils.getDisplayMetrics().widthPixels,
                FileUtils.getDisplayMetrics().heightPixels);
        frame.addView(container, FileUtils.getDisplayMetrics().widthPixels,
                FileUtils.getDisplayMetrics().heightPixels);
        JiaKaoMiscUtils.markLetterClicked(position);
    }
}
