/*
 * Shows a download page in a WebView, passing the app's channel as the qudao query parameter. A
 * loading view stays visible while the page loads. The web client is bound to this activity,
 * downloads started from the page go to a download listener, and a retry button on the error view
 * has its own listener.
 */
package com.zenranix.jiakao.android;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import cn.callalin.android.core.update.UpdateManager2;
import com.xue.xi.jkbt.R;

public class DownloadKeHuo extends BaseHeaderActivity {
    private WebView webView;
    View downloadingText;
    View downloadingError;

    @Override
    public String getStatName() {
        return "下载客货";
    }

    @Override
    protected void onViewLoad(Bundle savedInstanceState, View view) {
        // The title is set before the base onViewLoad runs.
        setTopTitle("科目三");
        super.onViewLoad(savedInstanceState, view);
        downloadingText = view.findViewById(R.id.downloading_txt);
        downloadingError = view.findViewById(R.id.downloading_error);

        webView = (WebView) view.findViewById(R.id.my_web_view);
        webView.setDownloadListener(new KeHuoDownloadStartListener(this));
        webView.setVerticalScrollbarOverlay(true);
        // A background colour of 0 makes the WebView transparent.
        webView.setBackgroundColor(0);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new DownloadWebViewClient(this));
        downloadingError.findViewById(R.id.downloading_refresh_btn)
                .setOnClickListener(new DownloadRetryClickListener(this));
        loadDownloadPage();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.download_kehuo;
    }

    /**
     * Resets the views before each load: only the loading text is visible, while the web view and
     * error view stay invisible until the web client changes them.
     */
    final void loadDownloadPage() {
        StringBuilder sb = new StringBuilder();
        sb.append("http://ads.example/product/app/m/download/android/index3.htm");

        sb.append("?qudao=").append(UpdateManager2.getChannel());

        downloadingText.setVisibility(View.VISIBLE);
        webView.setVisibility(View.INVISIBLE);
        downloadingError.setVisibility(View.INVISIBLE);
        webView.loadUrl(sb.toString());
    }
}
