/*
 * Starts a share from the web toolbar. It raises denyAutoReload, tells the page a share was
 * clicked, records a statistics event with shareId, and broadcasts "action_callalin_share" with
 * the share id and data.
 */
package cn.callalin.android.core.activity;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.core.utils.StatHelper;
import cn.callalin.android.core.utils.StringUtils;

class ShareClickListener implements View.OnClickListener {
    ShareClickListener(HTML5WebView webView) {
        this.webView = webView;
    }

    final HTML5WebView webView;

    @Override
    public void onClick(View v) {
        webView.denyAutoReload = true;
        webView.callWebviewAfterShareAction("click", "", "", "");
        StatHelper.trackEvent(webView, "share", "网页工具栏分享-" + webView.shareId);
        Intent intent = new Intent("action_callalin_share");
        intent.putExtra("share_id", webView.shareId);
        // shareData comes from the current URL of bottomWeb through StringUtils.getFragmentParam,
        // not from upWeb.
        String shareData = StringUtils.getFragmentParam(webView.bottomWeb.getUrl(), "shareData");
        intent.putExtra("share_data", shareData);
        webView.sendBroadcast(intent);
    }
}
