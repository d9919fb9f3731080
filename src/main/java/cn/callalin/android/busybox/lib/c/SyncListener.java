/*
 * Callback contract for a sync run, covering a start notice, an error message, and lists of new or
 * modified module-with-items groups.
 */
package cn.callalin.android.busybox.lib.c;

import cn.callalin.android.busybox.lib.e.ModuleWithItems;

import java.util.List;

public interface SyncListener {
    void onStart();
    void onError(String errorMsg);
    void onModulesReady(List<ModuleWithItems> newModules);
    void onModulesUpdated(List<ModuleWithItems> modifiedModules);
}
