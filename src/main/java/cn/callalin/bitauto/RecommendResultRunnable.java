/*
 * Stores the recommended brands and serials from the response in preferences, then sends an
 * ordered ACTION_USER_INFO_CHANGED broadcast to announce the change.
 */
package cn.callalin.bitauto;

import android.content.Intent;

import cn.callalin.android.wuhan.api.WuhanApiResponse;

import com.alibaba.fastjson.JSONObject;

class RecommendResultRunnable implements Runnable {
    final RecommendFetchRunnable task;
    final WuhanApiResponse response;

    RecommendResultRunnable(RecommendFetchRunnable task, WuhanApiResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        // A null response leaves preferences untouched and sends no broadcast.
        if (response != null) {
            JSONObject respJson = response.getDataAs(JSONObject.class);
            String brands = respJson.getString("brands");
            String serials = respJson.getString("serials");
            task.activity.prefs.edit().recommendBrands().put(brands).apply();
            task.activity.prefs.edit().recommendSerials().put(serials).apply();
            Intent intent = new Intent("cn.callalin.bitauto.ACTION_USER_INFO_CHANGED");
            // The null argument means receivers need no permission.
            task.activity.sendOrderedBroadcast(intent, null);
        }
    }
}
