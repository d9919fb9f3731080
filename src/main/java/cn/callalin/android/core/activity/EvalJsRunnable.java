/*
 * Runs on webView.handler after CallalinUriThread finishes, and loads the returned script into the
 * prompt's view as a "javascript:" URL.
 */
package cn.callalin.android.core.activity;

import cn.callalin.android.core.utils.StringUtils;

class EvalJsRunnable implements Runnable {
    EvalJsRunnable(CallalinUriThread owner, String js) {
        this.owner = owner;
        this.js = js;
    }

    final CallalinUriThread owner;
    final String js;

    @Override
    public void run() {
        // Nothing is loaded for an empty script or once the activity is finishing. For example,
        // "cb(1)" becomes "javascript:cb(1)".
        if (StringUtils.isNotEmpty(js) && !owner.chrome.webView.isFinishing()) {
            String url = "javascript:" + js;
            owner.view.loadUrl(url);
        }
    }
}
