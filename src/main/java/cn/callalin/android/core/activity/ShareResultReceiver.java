/*
 * Receives share broadcasts for HTML5WebView. A share protocol broadcast is consumed and turned
 * into a screen share through doShareScreen. Success, error, cancel and channel broadcasts are
 * relayed to the page through callWebviewAfterShareAction with a matching status string and the
 * channel. Success and error also pass the share type.
 */
package cn.callalin.android.core.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接收分享相关的广播
 */
class ShareResultReceiver extends BroadcastReceiver {
    ShareResultReceiver(HTML5WebView webView) {
        this.webView = webView;
    }

    final HTML5WebView webView;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("share_protocol_action".endsWith(intent.getAction())) {
            // abortBroadcast stops an ordered broadcast from reaching lower-priority receivers;
            // only this branch consumes its broadcast.
            this.abortBroadcast();
            String message = intent.getStringExtra("share_protocol_message");
            String type = intent.getStringExtra("share_protocol_type");
            webView.doShareScreen(message, type);
        } else if ("intent_html_share_success".equals(action)) {
            String shareType = intent.getStringExtra("extra_html_share_type");
            String channel = intent.getStringExtra("extra_html_share_channel");
            webView.callWebviewAfterShareAction("success", "", channel, shareType);
        } else if ("intent_html_share_error".equals(action)) {
            String shareType = intent.getStringExtra("extra_html_share_type");
            String channel = intent.getStringExtra("extra_html_share_channel");
            webView.callWebviewAfterShareAction("error", "", channel, shareType);
        } else if ("intent_html_share_cancel".equals(action)) {
            String channel = intent.getStringExtra("extra_html_share_channel");
            webView.callWebviewAfterShareAction("cancel", "", channel, "");
        } else if ("intent_html_share_channel".equals(action)) {
            String channel = intent.getStringExtra("extra_html_share_channel");
            webView.callWebviewAfterShareAction("channel", "", channel, "");
        }
    }
}
