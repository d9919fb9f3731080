/*
 * Decides how links in the activity's web view are handled. callalin links go to JsBridge. tel
 * links place a call when the number passes the checks. Other non-http schemes open through an
 * ACTION_VIEW intent, and http and https load as usual.
 */
package com.zenranix.jiakao.android;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.callalin.android.core.call.PhoneCallManager;
import cn.callalin.android.core.utils.JsBridge;
import cn.callalin.android.core.utils.WebPageState;

import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;

class SubjectWebViewClient extends WebViewClient {
    final SubjectActivity activity;

    SubjectWebViewClient(SubjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        if (url.startsWith("callalin")) {
            WebPageState webPageState = new WebPageState();
            webPageState.contentView = view;
            webPageState.uri = uri;
            webPageState.showBack = false;
            JsBridge.handle(webPageState);
            return true;
        } else if (url.startsWith("tel")) {
            // For tel:12345 the split gives two parts and phoneText is 12345. A bare "tel" gives
            // one part and an empty number, which is not dialed.
            String[] parts = url.split(":");
            String phoneText = parts.length > 1 ? parts[1] : "";
            if (JiaKaoMiscUtils.isNotBlank(phoneText) && JiaKaoMiscUtils.isPhoneNumber(phoneText)) {
                PhoneCallManager.getInstance().callPhone(phoneText, "tel");
            }
            // Returns true even when nothing is dialed, so the web view never tries to load a tel
            // link itself.
            return true;
        } else if (!url.startsWith("http")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else {
            // Both http and https reach this branch, since both start with "http".
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
