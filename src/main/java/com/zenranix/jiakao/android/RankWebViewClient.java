/*
 * Drives the RankWebView page. It shows the activity's dialog while a page loads and dismisses it
 * when loading finishes. It loads a bundled error page on load errors and handles the app's
 * callalin links itself. State is shared with the activity through receivedError, which
 * ErrorRetryTouchListener reads to offer tap-to-retry, and through isLastRecordPosted and examId,
 * which decide whether to warn that the latest exam may be missing from the ranking.
 */
package com.zenranix.jiakao.android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.callalin.android.core.utils.StringUtils;
import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.database.QuestionDao;

class RankWebViewClient extends WebViewClient {
    final RankWebView rankWebView;

    RankWebViewClient(RankWebView rankWebView) {
        this.rankWebView = rankWebView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Warns only when all three conditions hold: sync could not run (no network or sync turned
        // off), the last record wasn't posted, and the exam isn't marked synced in the database.
        // The toast says that, for network reasons, this exam score may not be included in the
        // ranking.
        if ((!StringUtils.isNetworkAvailable() || MyApplication.getInstance().getSettings().isSync() == false)
                && !rankWebView.isLastRecordPosted
                && !QuestionDao.isExamSynced(rankWebView.examId)) {
            StringUtils.showToast("由于网络原因，您此次考试成绩可能没有参与到本次排行");
        }
        // Any exception from dismiss is printed rather than thrown, so the superclass call below
        // still runs.
        if (rankWebView.dialog.isShowing()) {
            try {
                rankWebView.dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // A finishing activity gets no dialog, so a load that starts during shutdown shows
        // nothing.
        if (!rankWebView.isFinishing()) {
            rankWebView.dialog.show();
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The error page goes into rankWebView.webView rather than the view argument. Setting
        // receivedError afterwards makes the touch listener treat the next tap as a retry.
        rankWebView.webView.loadUrl("file:///android_asset/data/error_page/error.htm");
        rankWebView.receivedError = true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // True means the WebView does not load the URL itself. The exam and share links must match
        // exactly, while logevent links match by prefix, so any query that follows still matches.
        // Every other URL gets the superclass decision.
        boolean isOverride = true;
        if ("callalin://approot.examination/start".equals(url)) {
            rankWebView.startActivity(new Intent(rankWebView, Exam1.class));
        } else if ("callalin://approot.share/start".equals(url)) {
            rankWebView.doButtonRight();
        } else if (url.startsWith("callalin://approot.webview/logevent")) {
            // logevent 链接直接拦截，不做处理
        } else {
            isOverride = super.shouldOverrideUrlLoading(view, url);
        }
        return isOverride;
    }
}
