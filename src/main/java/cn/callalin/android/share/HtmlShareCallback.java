/*
 * Bridges a server lookup of share content to the actual share. On success it broadcasts a success
 * intent tagged with the channel type and passes the fetched ShareData to ShareManager.shareByType
 * along with the caller's listener. On failure it broadcasts an error intent, logs an error event
 * and reports the code to the listener, or shows a toast when there is no listener.
 */
package cn.callalin.android.share;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.data.ShareData;
import cn.callalin.android.share.data.ShareDataListener;
import cn.callalin.android.share.data.ShareType;
import cn.callalin.android.share.internal.ShareTracker;
import cn.sharesdk.framework.PlatformActionListener;

class HtmlShareCallback implements ShareDataListener {
    final ShareType shareType;
    final PlatformActionListener listener;
    final ShareManager manager;
    final String eventName;

    HtmlShareCallback(ShareManager manager,
                             ShareType shareType,
                             PlatformActionListener listener,
                             String eventName) {
        this.manager = manager;
        this.shareType = shareType;
        this.listener = listener;
        this.eventName = eventName;
    }

    @Override
    public void onSuccess(ShareData shareData) {
        ShareTracker.broadcastResult("intent_html_share_success", shareType.getType(), "data");
        manager.shareByType(shareType, shareData, listener);
    }

    @Override
    public void onError(String message, int errorCode) {
        ShareTracker.broadcastResult("intent_html_share_error", shareType.getType(), "data");
        // With eventName "x", code 5 and channel name c, the tracked stat is x_ERROR_5_c.
        ShareTracker.logEvent(eventName, "ERROR_" + errorCode + "_" + ShareTracker.getChannelName(shareType));
        if (listener != null) {
            // Only the error code is passed on; the platform, message and throwable arguments are
            // null.
            listener.onError(null, errorCode, null);
        } else {
            StringUtils.showToast("");
        }
    }
}
