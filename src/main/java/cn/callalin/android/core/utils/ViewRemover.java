package cn.callalin.android.core.utils;

import android.util.Log;

class ViewRemover implements Runnable {

    final AdChromeClient host;

    ViewRemover(AdChromeClient host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (host.activity.isFinishing()) return;
        if (host.container != null && host.webView != null) {
            Log.i("info", "no add view");
            host.container.removeView(host.webView);
        }
    }
}
