/*
 * Closes the owning RankWebView activity by calling its finish() when the listened view is
 * clicked.
 */
package com.zenranix.jiakao.android;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final RankWebView rankWebView;

    FinishClickListener(RankWebView rankWebView) {
        this.rankWebView = rankWebView;
    }

    @Override
    public void onClick(View v) {
        rankWebView.finish();
    }
}
