/*
 * Holds one ad space's settings, filled by AdvertData.parseConfig from the cached JSON and read
 * back through AdvertData's delegating getters. Sizes are already resolved against the caller's
 * maximum bounds. The text and background colors are packed ints, set to -1 when the style has no
 * nested color object.
 */
package cn.callalin.android.sdk.advert.request;

import cn.callalin.android.sdk.advert.loader.AdCallback;

/**
 * 广告基本配置信息
 */
public class AdvertConfig {
    /** 广告位ID */
    private int id;
    /** 是否加载时展示 */
    private boolean onLoad;
    /** 是否可关闭 */
    private boolean closeable;
    /** 是否允许离线统计 */
    private boolean offlineStatistics;
    /** 广告区域高度 */
    private int height;
    /** 广告区域宽度 */
    private int width;
    /** 是否允许点击后自动关闭 */
    private boolean closeAfterClick;
    /** 滚动类型 */
    private String slideType;
    /** 是否自动滚动 */
    private boolean autoSlide;
    /** 字体颜色 */
    private int textColor;
    /** 背景色 */
    private int backgroundColor;
    /** option中更新配置 */
    private boolean refreshOnUpdate;
    /** 广告回调类 */
    private AdCallback listener;
    /** 广告标题 */
    private String title;

    /**
     * Set to -1 when the JSON has no id.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setListener(AdCallback listener) {
        this.listener = listener;
    }

    /**
     * Empty string when the style JSON has no slideType.
     */
    public void setSlideType(String slideType) {
        this.slideType = slideType;
    }

    /**
     * True only when the JSON show value is exactly "onload"; any other or missing value leaves it
     * false.
     */
    public void setOnLoad(boolean onLoad) {
        this.onLoad = onLoad;
    }

    public void setAutoSlide(boolean autoSlide) {
        this.autoSlide = autoSlide;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public boolean isAutoSlide() {
        return autoSlide;
    }

    /**
     * Falls back to true when options lacks refreshOnUpdate. AdvertRequester.attachEntity reads it
     * to decide whether a newly loaded entity replaces the current one.
     */
    public void setRefreshOnUpdate(boolean refreshOnUpdate) {
        this.refreshOnUpdate = refreshOnUpdate;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public boolean isRefreshOnUpdate() {
        return refreshOnUpdate;
    }

    public String getSlideType() {
        return slideType;
    }

    public void setCloseable(boolean closeable) {
        this.closeable = closeable;
    }

    /**
     * Value comes from AdvertUtils.parseSize applied to the JSON size height and AdvertData's
     * maxHeight. Width is resolved the same way against maxWidth.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isCloseable() {
        return closeable;
    }

    public void setOfflineStatistics(boolean offlineStatistics) {
        this.offlineStatistics = offlineStatistics;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public boolean isOfflineStatistics() {
        return offlineStatistics;
    }

    public void setCloseAfterClick(boolean closeAfterClick) {
        this.closeAfterClick = closeAfterClick;
    }

    public boolean isCloseAfterClick() {
        return closeAfterClick;
    }

    public String getTitle() {
        return title;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public AdCallback getListener() {
        return listener;
    }
}
