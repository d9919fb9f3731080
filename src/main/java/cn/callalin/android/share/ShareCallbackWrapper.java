/*
 * Forwards ShareSDK callbacks to a caller's listener. After a successful share, it also asks
 * ShareManager to follow the accounts listed in the shared data's tags on the same platform.
 * ShareManager.shareToSinaWeibo installs it only when a listener was passed.
 */
package cn.callalin.android.share;

import android.util.Log;

import cn.callalin.android.share.data.ShareData;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareCallbackWrapper implements PlatformActionListener {

    final ShareManager manager;
    final PlatformActionListener listener;
    final ShareData shareData;

    ShareCallbackWrapper(ShareManager manager, PlatformActionListener listener, ShareData shareData) {
        this.manager = manager;
        this.listener = listener;
        this.shareData = shareData;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // listener is called without a null check, so it must be non-null. The Sina path only
        // builds this wrapper when it is.
        listener.onCancel(platform, action);

    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        listener.onComplete(platform, action, result);
        // Runs after the caller's onComplete. followFriends clears the platform's listener first,
        // so this wrapper receives no callbacks for the follow requests.
        manager.followFriends(platform, shareData.getTags());
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // Logs the failure under the tag "info" before forwarding.
        Log.e("info", "share error: " + throwable.getMessage());
        listener.onError(platform, action, throwable);
    }


}
