/*
 * Wraps a caller's PlatformActionListener for one share attempt. Each outcome first broadcasts a
 * result name with the channel's type value, then logs the event id with an outcome-prefixed
 * channel name, and then forwards to the caller's listener if there is one. ShareManager.share
 * creates one per call through createListener.
 */
package cn.callalin.android.share;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.data.ShareType;
import cn.callalin.android.share.internal.ShareTracker;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareActionListener implements PlatformActionListener {

    final ShareManager manager;
    final ShareType shareType;
    final String event;
    final PlatformActionListener listener;

    ShareActionListener(ShareManager manager, ShareType shareType, String event, PlatformActionListener listener) {
        this.manager = manager;
        this.shareType = shareType;
        this.event = event;
        this.listener = listener;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // The broadcast comes before any toast or forwarding, so it fires even if the caller's
        // listener throws.
        ShareTracker.broadcastResult("intent_html_share_cancel", shareType.getType(), "channel");
        ShareTracker.logEvent(event, "cancel_" + ShareTracker.getChannelName(shareType));
        // The cancel toast is always shown, whether or not a caller listener exists.
        StringUtils.showToast("分享取消");
        if (listener != null) {
            listener.onCancel(platform, action);
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        ShareTracker.broadcastResult("intent_html_share_success", shareType.getType(), "channel");
        ShareTracker.logEvent(event, "success_" + ShareTracker.getChannelName(shareType));
        // A success toast appears only without a caller listener. With one, the user sees whatever
        // that listener shows instead.
        if (listener == null) {
            StringUtils.showToast("分享成功");
        } else {
            listener.onComplete(platform, action, result);
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        ShareTracker.broadcastResult("intent_html_share_error", shareType.getType(), "channel");
        // The action code goes into the logged value. For example, action 9 produces "ERROR_9_"
        // followed by the channel name.
        ShareTracker.logEvent(event, "ERROR_" + action + "_" + ShareTracker.getChannelName(shareType));
        // The error toast names the channel and is always shown before the caller's onError runs.
        StringUtils.showToast("暂时无法连接到" + ShareTracker.getChannelName(shareType) + "服务器，请稍候再试！");
        if (listener != null) {
            listener.onError(platform, action, throwable);
        }
    }
}
