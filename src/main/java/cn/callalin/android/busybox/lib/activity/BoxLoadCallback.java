/*
 * Receives loader events for one BoxLoadTask and forwards them to its activity. onStart switches
 * the switcher through ShowContentTask until a load has finished, and both module callbacks render
 * the list.
 */
package cn.callalin.android.busybox.lib.activity;

import cn.callalin.android.busybox.lib.c.SyncListener;
import cn.callalin.android.busybox.lib.e.ModuleWithItems;
import cn.callalin.android.core.config.AppConfig;

import java.util.List;

class BoxLoadCallback implements SyncListener {

    final BoxLoadTask loadTask;

    BoxLoadCallback(BoxLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onStart() {
        if (loadTask.activity.loaded) {
            return;
        }

        AppConfig.post(new ShowContentTask(this));
    }

    @Override
    public void onError(String reason) {
    }

    @Override
    public void onModulesUpdated(List<ModuleWithItems> modules) {
        loadTask.activity.renderModules(modules);
    }

    @Override
    public void onModulesReady(List<ModuleWithItems> result) {
        // Set before rendering so that any later onStart skips the switcher change.
        loadTask.activity.loaded = true;
        loadTask.activity.renderModules(result);
    }

}
