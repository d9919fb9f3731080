/*
 * Callback that receives a host name together with parameter and result JSON objects.
 */
package cn.callalin.android.core.utils;

import org.json.JSONObject;

public interface JsonCallback {
    void onResult(String host, JSONObject params, JSONObject result);
}
