/*
 * Adapts a LoadCallback to a SyncListener for module requests. Successful content is parsed with
 * BoxDataLoader.parseModules, handed to the listener, then saved through BadgeManager, so the
 * cache is written even when there is no listener.
 */
package cn.callalin.android.busybox.lib.f;

import cn.callalin.android.busybox.lib.c.SyncListener;
import cn.callalin.android.busybox.lib.d.BadgeManager;
import cn.callalin.android.busybox.lib.e.ModuleWithItems;

import java.util.ArrayList;

final class ForwardingCallback implements LoadCallback {
    /**
     * May be null; every method checks it before calling.
     */
    final SyncListener callback;

    ForwardingCallback(SyncListener callback) {
        this.callback = callback;
    }

    @Override
    public void onNetworkUnavailable() {
        // Being offline reaches the listener as onStart, not as an error.
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    public void onSuccess(String content) {
        ArrayList<ModuleWithItems> groups = new ArrayList<>();
        BoxDataLoader.parseModules(content, groups);
        if (callback != null) {
            callback.onModulesReady(groups);
        }
        BadgeManager.getInstance().saveModules(groups);
    }

    @Override
    public void onError(String errorMessage) {
        if (callback != null) {
            callback.onError(errorMessage);
        }
    }
}
