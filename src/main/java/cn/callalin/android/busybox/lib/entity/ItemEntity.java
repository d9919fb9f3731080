/*
 * Item row stored in t_item and queried by BadgeManager through item_id. Its show and watch
 * timestamps decide the badge: an item counts as unseen while show is later than watch and
 * notificationType is not BadgeType.NO's ordinal. markWatched makes the two timestamps equal.
 */
package cn.callalin.android.busybox.lib.entity;

import cn.callalin.android.core.db.IdEntity;

/**
 * 子项的实体类
 */
public class ItemEntity extends IdEntity {
    /**
     * Key for every BadgeManager item query; saveModules matches on it to carry a stored watch
     * time over to an incoming item.
     */
    private long itemId;

    /**
     * 所属模块ID
     */
    private long moduleId;

    private String title;
    private String subTitle;

    /**
     * 子项的图片
     */
    private String imageUrl;

    /**
     * 展示时间
     */
    private long showTimestamp;

    /**
     * 查看时间
     */
    private long watchTimestamp;
    /**
     * 气泡方式
     */
    private int notificationType;
    /**
     * Not read by BadgeManager; unseen-badge counting uses only the timestamps and
     * notificationType.
     */
    private int badgeValue;
    private String clickAction;

    public int getBadgeValue() {
        return badgeValue;
    }

    public String getClickAction() {
        return clickAction;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getItemId() {
        return itemId;
    }

    public long getModuleId() {
        return moduleId;
    }

    public int getNotificationType() {
        return notificationType;
    }

    public long getShowTimestamp() {
        return showTimestamp;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public long getWatchTimestamp() {
        return watchTimestamp;
    }

    public void setBadgeValue(int badgeValue) {
        this.badgeValue = badgeValue;
    }

    public void setClickAction(String clickAction) {
        this.clickAction = clickAction;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Used as the match key in saveModules, so an incoming item with a reused id inherits the
     * stored watch time.
     */
    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setModuleId(long moduleId) {
        this.moduleId = moduleId;
    }

    public void setNotificationType(int notificationType) {
        this.notificationType = notificationType;
    }

    public void setShowTimestamp(long showTimestamp) {
        this.showTimestamp = showTimestamp;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * saveModules calls this to copy an existing item's watch time before the item is reinserted,
     * so badges already seen stay cleared.
     */
    public void setWatchTimestamp(long watchTimestamp) {
        this.watchTimestamp = watchTimestamp;
    }
}
