/*
 * Forwards a click to the btn_share view through performClick, so this control runs the same
 * handler as the share button.
 */
package cn.callalin.android.core.activity;

import android.view.View;

import cn.callalin.android.core.IdRes;

class ShareButtonClickListener implements View.OnClickListener {
    ShareButtonClickListener(HTML5WebView webView) {
        this.webView = webView;
    }

    final HTML5WebView webView;

    @Override
    public void onClick(View v) {
        webView.findViewById(IdRes.btn_share).performClick();
    }
}
