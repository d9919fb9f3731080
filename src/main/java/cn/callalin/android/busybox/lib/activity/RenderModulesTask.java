/*
 * Rebuilds the activity's module list from scratch. It empties boxRoot, then walks the modules in
 * order and adds one block per module according to its type.
 */
package cn.callalin.android.busybox.lib.activity;

import cn.callalin.android.busybox.lib.BBConst;
import cn.callalin.android.busybox.lib.e.ModuleWithItems;
import cn.callalin.android.busybox.lib.entity.ModuleEntity;

import java.util.List;

class RenderModulesTask implements Runnable {

    final BoxActivity activity;

    final List modules;

    RenderModulesTask(BoxActivity activity, List modules) {
        this.activity = activity;
        this.modules = modules;
    }

    @Override
    public void run() {
        // Because boxRoot is cleared first, a second render, such as onModulesUpdated followed by
        // onModulesReady, replaces the earlier views instead of appending to them.
        activity.boxRoot.removeAllViews();

        for (Object object : modules) {
            ModuleWithItems module = (ModuleWithItems) object;
            ModuleEntity entity = module.getModule();
            // Modules without an entity are skipped, and types other than the three handled
            // produce no view.
            if (entity == null) {
                continue;
            }

            int type = entity.getType();
            // Ad modules become a web view; continue keeps them out of the grid checks below.
            if (type == BBConst.AdType.AD.getType()) {
                activity.showAdModule(entity);
                continue;
            }

            if (type == BBConst.AdType.AD_CIRCLE.getType()) {
                activity.addInlineSection(module.getItems(), type);
            }

            if (type == BBConst.AdType.AD_RECT.getType()) {
                activity.addSection(module.getItems(), type);
            }
        }
    }
}
