/*
 * Pairs one module with its list of items. BadgeManager.loadModuleGroups builds these from the
 * database, and saveModules reads them back. When StringUtils reports a group's item list empty,
 * only its module is saved, and incoming items take the watch time of a stored item with the same
 * id.
 */
package cn.callalin.android.busybox.lib.e;

import cn.callalin.android.busybox.lib.entity.ItemEntity;
import cn.callalin.android.busybox.lib.entity.ModuleEntity;

import java.util.List;

/**
 * 模块和子项的关联
 */
public class ModuleWithItems {

    public List<ItemEntity> getItems() {
        return items;
    }

    public void setModule(ModuleEntity module) {
        this.module = module;
    }

    public void setItems(List<ItemEntity> items) {
        this.items = items;
    }

    public ModuleEntity getModule() {
        return module;
    }

    private ModuleEntity module;
    private List<ItemEntity> items;
}
