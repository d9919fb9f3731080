/*
 * Public entry point that forwards to BadgeManager and BoxDataLoader. Its click time goes to
 * BadgeManager.markWatched, not to the preference that BoxDataLoader.setBadgeClickTime writes.
 */
package cn.callalin.android.busybox.lib.g;

import cn.callalin.android.busybox.lib.c.SyncListener;
import cn.callalin.android.busybox.lib.d.BadgeManager;
import cn.callalin.android.busybox.lib.f.BoxDataLoader;

public class BoxFacade {

    public void setBadgeClickTime(long clickTime) {
        BadgeManager.getInstance().markWatched(clickTime);
    }

    public void loadModules(SyncListener callback) {
        BoxDataLoader.load(callback);
    }

    public boolean wasBadgeClicked(long modifyTime) {
        return BadgeManager.getInstance().hasUnseenBadge(modifyTime);
    }
}
