/*
 * Runnable that syncWithServer posts through AppConfig.post when the server answers with error
 * code -401 and showLoginDialog is true. Running it only opens the login-expired dialog via
 * showLoginExpiredDialog, passing the stored styles, flag and listener along. The sync itself is
 * not repeated here.
 */
package cn.callalin.android.synchronization;

import cn.callalin.android.synchronization.data.SyncListener;
import cn.callalin.android.synchronization.style.CarStyle;
import cn.callalin.android.synchronization.style.KemuStyle;

class RetrySyncTask implements Runnable {
    final SynchronizationManager manager;
    final CarStyle carStyle;
    final KemuStyle kemuStyle;
    final boolean forceSync;
    final SyncListener progressListener;

    RetrySyncTask(SynchronizationManager manager, CarStyle carStyle, KemuStyle kemuStyle, boolean forceSync, SyncListener progressListener) {
        this.manager = manager;
        this.carStyle = carStyle;
        this.kemuStyle = kemuStyle;
        this.forceSync = forceSync;
        this.progressListener = progressListener;
    }

    @Override
    public void run() {
        manager.showLoginExpiredDialog(carStyle, kemuStyle, forceSync, progressListener);
    }
}
