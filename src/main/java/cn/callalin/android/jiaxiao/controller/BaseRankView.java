package cn.callalin.android.jiaxiao.controller;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.callalin.android.core.config.AppConfig;

/**
 * Base of the tab views of the school screen: holds their context and opens screens and toasts for
 * them.
 */
public abstract class BaseRankView {
    protected Context context;

    protected void openIntent(Intent intent) {
        context.startActivity(intent);
    }

    /** Posted, so callbacks on worker threads may call it. */
    protected void showToast(final String msg) {
        AppConfig.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
