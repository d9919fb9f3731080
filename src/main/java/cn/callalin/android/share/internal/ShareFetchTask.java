/*
 * Fetches server-side share content for one placement and channel. It builds a GET URL from the
 * event name, the channel type, optional extra data as JSON and app parameters, signs the URL, and
 * reads the JSON reply under a shorter connect timeout. A successful reply becomes a ShareData
 * passed to onSuccess. A failure reply or any exception reaches onError with the server's error
 * code or a default one.
 */
package cn.callalin.android.share.internal;

import android.util.Log;

import cn.callalin.android.core.utils.AppInfoParams;
import cn.callalin.android.core.utils.HttpUtils;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.core.utils.UrlSigner;
import cn.callalin.android.share.data.ShareData;
import cn.callalin.android.share.data.ShareDataListener;
import cn.callalin.android.share.data.ShareType;

import java.util.Map;

import org.json.JSONObject;

final class ShareFetchTask implements Runnable {
    final ShareType shareType;
    final Map shareData;
    final String eventName;
    final ShareDataListener callback;

    ShareFetchTask(String eventName,
                          ShareType shareType,
                          Map shareData,
                          ShareDataListener callback) {
        this.eventName = eventName;
        this.shareType = shareType;
        this.shareData = shareData;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            StringBuilder builder = new StringBuilder("http://share.vendor.example/api/open/new-share/get-share.htm");
            builder.append("?placeKey=").append(StringUtils.urlEncode(eventName, "UTF-8"));
            builder.append("&channel=").append(StringUtils.urlEncode(shareType.getType(), "UTF-8"));
            ShareRequest.appendShareData(builder, shareData);
            AppInfoParams.appendParams(builder, "4.3", null, true, null);
            // The timeout lives in HttpUtils and applies to all requests. It is lowered to 5000 ms
            // for this request and set to 10000 ms in finally, whatever it was before.
            HttpUtils.setConnectTimeout(5000);
            // Signing comes after every parameter has been appended, so the signature is computed
            // over the complete query string.
            String url = UrlSigner.signUrl(builder.toString(), "YOUR_SIGN_KEY");

            Log.e("info", "shareUrl: " + url);
            String content = HttpUtils.fetchTextPlain(url);
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.optBoolean("success")) {
                JSONObject json = jsonObject.optJSONObject("data");
                String title = json.optString("imageUrl");
                String subtitle = json.optString("iconUrl");
                String url2 = json.optString("shareWords");
                String id = json.optString("description");
                String imgUrl = json.optString("url");
                ShareData shareData = new ShareData();
                // The event name doubles as the ShareData id.
                shareData.setId(eventName);
                shareData.setTitle(title);
                shareData.setSubtitle(subtitle);
                shareData.setImageUrl(url2);
                shareData.setUrl(imgUrl);
                shareData.setDescription(id);
                callback.onSuccess(shareData);
            } else {
                if (callback != null) {
                    String message = StringUtils.optString(jsonObject, "message");
                    // A failed reply without errorCode falls back to -20150000, the same code used
                    // for exceptions below.
                    int errorCode = jsonObject.optInt("errorCode", -20150000);
                    callback.onError(message, errorCode);
                } else {
                    StringUtils.showToast("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                // Any failure while building, fetching or parsing, including a success reply
                // without data, reports an empty message and code -20150000.
                callback.onError("", -20150000);
            }
        } finally {
            // Runs after both success and failure, so the shorter timeout never outlasts this
            // task.
            HttpUtils.setConnectTimeout(10000);
        }
    }
}
