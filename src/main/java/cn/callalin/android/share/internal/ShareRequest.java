/*
 * Entry point for fetching share content. requestShare queues a ShareFetchTask on the app executor
 * and returns at once, and appendShareData adds the extra map to that task's URL.
 */
package cn.callalin.android.share.internal;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.data.ShareDataListener;
import cn.callalin.android.share.data.ShareType;

import java.util.Map;

import org.json.JSONObject;

public class ShareRequest {

    public static void requestShare(String eventName, ShareType shareType, Map<String, String> shareData, ShareDataListener listener) {
        AppConfig.execute(new ShareFetchTask(eventName, shareType, shareData, listener));
    }

    static void appendShareData(StringBuilder builder, Map<String, String> shareData) {
        // An empty map adds nothing. Otherwise the whole map is sent as one URL-encoded JSON
        // value; for example, {a=1} becomes the JSON {"a":"1"}.
        if (StringUtils.isNotEmpty(shareData)) {
            JSONObject json = new JSONObject(shareData);
            builder.append("&shareData=").append(StringUtils.urlEncode(json.toString(), "UTF-8"));
        }
    }

}
