/*
 * Runnable that posts a parameter list to an API path with the token AppSettings holds at the
 * moment it runs; any exception is caught and dropped, so nothing reaches the executor.
 */
package cn.callalin.bitauto.util;

import cn.callalin.android.wuhan.api.ApiPostTask;
import cn.callalin.bitauto.AppSettings;

import java.util.List;

final class PostTask implements Runnable{

    final String url;

    final List params;

    PostTask(String url, List params) {
        this.url = url;
        this.params = params;
    }

    @Override
    public void run() {
        try {
            new ApiPostTask(url, AppSettings.token).execute3(params);
        } catch (Exception e) {}
    }
}
