/*
 * Module row stored in t_module; each one groups the items whose module_id equals its moduleId.
 * BadgeManager's upgrade path adds advertise_height and advertise_width columns to t_module for
 * databases at version 1, and only advertise_width for version 2.
 */
package cn.callalin.android.busybox.lib.entity;

import cn.callalin.android.core.db.IdEntity;

/**
 * 模块实体类
 */
public class ModuleEntity extends IdEntity {
    /**
     * loadModuleGroups passes this to queryItemsOfModule to fetch the items that belong to this
     * module.
     */
    private long moduleId;

    /**
     * 模块展示样式
     */
    private int type;
    /**
     * 修改时间
     */
    private long updateTime;

    private int refreshRate;
    /**
     * The module badge type that buildBadgeState uses is read from notification_type of the first
     * t_module row only, so with several modules the value in one of them decides the badge state.
     */
    private int notificationType;

    private int paddingWidth;
    private int productId;
    private long advertiseId;
    /**
     * Databases opened at version 1 get this module column added by BadgeManager.onUpgrade.
     */
    private int advertiseHeight;
    /**
     * onUpgrade adds this column for databases at version 1 or 2, because neither schema had it.
     */
    private int advertiseWidth;

    public int getAdvertiseHeight() {
        return advertiseHeight;
    }

    public long getAdvertiseId() {
        return advertiseId;
    }

    public int getAdvertiseWidth() {
        return advertiseWidth;
    }

    public long getModuleId() {
        return moduleId;
    }

    public int getNotificationType() {
        return notificationType;
    }

    public int getPaddingWidth() {
        return paddingWidth;
    }

    public int getProductId() {
        return productId;
    }

    public int getRefreshRate() {
        return refreshRate;
    }

    public int getType() {
        return type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setAdvertiseHeight(int advertiseHeight) {
        this.advertiseHeight = advertiseHeight;
    }

    public void setAdvertiseId(long advertiseId) {
        this.advertiseId = advertiseId;
    }

    public void setAdvertiseWidth(int advertiseWidth) {
        this.advertiseWidth = advertiseWidth;
    }

    public void setModuleId(long moduleId) {
        this.moduleId = moduleId;
    }

    public void setNotificationType(int notificationType) {
        this.notificationType = notificationType;
    }

    public void setPaddingWidth(int paddingWidth) {
        this.paddingWidth = paddingWidth;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setRefreshRate(int refreshRate) {
        this.refreshRate = refreshRate;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
