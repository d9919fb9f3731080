/*
 * Decorates a ShareSDK PlatformActionListener. Cancel and error are forwarded unchanged. A
 * completed share is forwarded first, and then ShareManager.followFriends is called with the
 * platform and the tags of the shared content.
 */
package cn.callalin.android.share;

import cn.callalin.android.share.data.ShareData;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareListenerWrapper implements PlatformActionListener {

    final ShareManager manager;
    final PlatformActionListener listener;
    final ShareData content;

    ShareListenerWrapper(ShareManager manager,
                                PlatformActionListener listener,
                                ShareData content) {
        this.manager = manager;
        this.listener = listener;
        this.content = content;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // The wrapped listener must be non-null; every callback calls it without a check.
        this.listener.onCancel(platform, action);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        this.listener.onComplete(platform, action, result);
        // Runs after the caller's listener has already been told of completion, so an exception
        // here cannot undo that notice.
        manager.followFriends(platform, content.getTags());
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        this.listener.onError(platform, action, throwable);
    }
}
