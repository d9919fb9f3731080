/*
 * Mutable value object for a single advert, filled field by field by AdvertRequester.parseAdverts
 * from one entry of the cached list. preloadImages then updates it with the real bitmap size. It
 * holds the text and image content, click action, colors, tracking address and display flags
 * without any validation. String fields read from JSON hold the empty string when a key is
 * missing; statistics stays null unless an outsideStatistics array is present.
 */
package cn.callalin.android.sdk.advert.request;

import android.graphics.Color;

import cn.callalin.android.core.utils.StringUtils;

import java.util.List;

import org.json.JSONArray;

/**
 * 单个广告数据信息
 */
public class AdvertItem {
    /**
     * 广告ID
     */
    private String advertId;
    /**
     * 广告资源ID
     */
    private String resourceId;
    /**
     * 广告资源类型
     */
    private String type;
    /**
     * 广告标题
     */
    private String title;
    /**
     * 替换文本
     */
    private String alt;
    /**
     * 点击触发事件
     */
    private String actionEvent;
    /**
     * 动作按钮文字
     */
    private String actionText;
    /**
     * 动作按钮类型
     */
    private String actionType;
    /**
     * 是否显示广告信息栏
     */
    private boolean showToolbar;
    /**
     * 背景色
     */
    private int backgroundColor = Color.WHITE;
    /**
     * 文字颜色
     */
    private int color = Color.WHITE;
    /**
     * 字体大小
     */
    private int fontSize = StringUtils.dipToPx(16);
    /**
     * 文本内容
     */
    private String text;
    /**
     * 广告图片地址
     */
    private String image;
    /**
     * 广告可显示高度
     */
    private int height;
    /**
     * 广告可显示宽度
     */
    private int width;
    /**
     * 广告支持的外部统计监测代码
     */
    private List<StatisticItem> statistics;
    /**
     * 展示时间
     */
    private long showDuration;
    /**
     * 展示和点击的统计地址
     */
    private String track;
    /**
     * 离线统计上报
     */
    private JSONArray offlineTracks;
    /**
     * 在线统计上报
     */
    private JSONArray onlineTracks;
    /**
     * 是否可点击
     */
    private boolean clickable;
    /**
     * 是否可关闭
     */
    private boolean closeable;
    /**
     * 是否可跳过
     */
    private boolean skippable;

    /**
     * 获取广告ID
     *
     * @return 广告ID
     */
    public String getAdvertId() {
        return advertId;
    }

    public void setOfflineTracks(JSONArray offlineTracks) {
        this.offlineTracks = offlineTracks;
    }

    /**
     * Null when the entry has no outsideStatistics array. Otherwise it holds one StatisticItem per
     * array element, in array order.
     */
    public void setStatistics(List<StatisticItem> statistics) {
        this.statistics = statistics;
    }

    /**
     * 设置广告ID
     *
     * @param advertId 广告ID
     */
    public void setAdvertId(String advertId) {
        this.advertId = advertId;
    }

    /**
     * parseAdverts sets this true unless the action explicitly says false. Without an action
     * object it keeps its default of false.
     */
    public void setShowToolbar(boolean showToolbar) {
        this.showToolbar = showToolbar;
    }

    /**
     * Image items get this called twice: first with the content's declared height, then with the
     * decoded bitmap's pixel height from preloadImages. Width follows the same path.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Stored in milliseconds; parseAdverts multiplies the JSON seconds by 1000, so 5 becomes 5000.
     */
    public void setShowDuration(long showDuration) {
        this.showDuration = showDuration;
    }

    /**
     * 获取广告资源ID
     *
     * @return 广告资源ID
     */
    public String getResourceId() {
        return resourceId;
    }

    public void setOnlineTracks(JSONArray onlineTracks) {
        this.onlineTracks = onlineTracks;
    }

    /**
     * 设置广告资源ID
     *
     * @param resourceId 广告资源ID
     */
    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * 获取广告资源类型
     *
     * @return 广告资源类型
     */
    public String getType() {
        return type;
    }

    /**
     * 设置广告资源类型
     *
     * @param type 广告资源类型
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setCloseable(boolean closeable) {
        this.closeable = closeable;
    }

    /**
     * Background and text color both start as white, so an item without a style object is drawn
     * with those defaults. A style object overwrites them with parseRgbaColor results.
     */
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * 获取广告标题
     *
     * @return 广告标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 设置广告标题
     *
     * @param title 广告标题
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setSkippable(boolean skippable) {
        this.skippable = skippable;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getActionEvent() {
        return actionEvent;
    }

    /**
     * 设置点击触发事件
     *
     * @param actionEvent 点击触发事件
     */
    public void setActionEvent(String actionEvent) {
        this.actionEvent = actionEvent;
    }

    /**
     * Starts as 16dp converted to pixels at construction. A style object overwrites it with its
     * raw fontSize integer, with no dp conversion, or 0 when that key is missing.
     */
    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    /**
     * 获取动作按钮文字
     */
    public String getActionText() {
        return actionText;
    }

    /**
     * 设置动作按钮文字
     *
     * @param actionText 动作按钮文字
     */
    public void setActionText(String actionText) {
        // For the openPage action type, parseAdverts replaces this text with a click-tracking URL
        // built from track and the original text.
        this.actionText = actionText;
    }

    /**
     * 获取动作按钮类型
     *
     * @return 动作按钮类型
     */
    public String getActionType() {
        return actionType;
    }

    /**
     * 设置动作按钮类型
     *
     * @param actionType 动作按钮类型
     */
    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    /**
     * 判断是否显示广告信息栏
     *
     * @return
     */
    public boolean isShowToolbar() {
        return showToolbar;
    }

    /**
     * 设置替换文字
     *
     * @param alt 替换文字
     */
    public void setAlt(String alt) {
        this.alt = alt;
    }

    /**
     * 获取替换文字
     *
     * @return 替换文字
     */
    public String getAlt() {
        return alt;
    }

    /**
     * 设置广告图片
     *
     * @param image 广告图片
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * 获取高度
     *
     * @return
     */
    public int getHeight() {
        return height;
    }

    /**
     * 设置文本内容
     *
     * @param text 文本内容
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * 获取宽度
     *
     * @return
     */
    public int getWidth() {
        return width;
    }

    /**
     * 设置展示和点击的统计地址
     *
     * @param track 统计地址
     */
    public void setTrack(String track) {
        this.track = track;
    }

    /**
     * 获取广告图片
     *
     * @return 广告图片
     */
    public String getImage() {
        // Holds the empty string, not null, when content has no image. preloadImages skips such
        // items, so they keep their declared size.
        return image;
    }

    /**
     * 获取背景色
     *
     * @return 背景色
     */
    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * 获取文字颜色
     *
     * @return 文字颜色
     */
    public int getColor() {
        return color;
    }

    /**
     * 获取文字大小
     *
     * @return 文字大小
     */
    public int getFontSize() {
        return fontSize;
    }

    /**
     * 获取文字文本内容
     *
     * @return
     */
    public String getText() {
        return text;
    }

    /**
     * 获取广告支持的外部统计监测代码
     *
     * @return 监测代码
     */
    public List<StatisticItem> getStatistics() {
        return statistics;
    }

    /**
     * 获取展示时间
     *
     * @return 展示时间，单位毫秒
     */
    public long getShowDuration() {
        return showDuration;
    }

    /**
     * 获取展示和点击的统计地址
     *
     * @return 展示和点击的统计地址
     */
    public String getTrack() {
        // Read right after setTrack in parseAdverts to build the openPage click URL, so track must
        // be set before that step.
        return track;
    }

    /**
     * 获取离线统计的数组
     *
     * @return 离线统计的数组
     */
    public JSONArray getOfflineTracks() {
        return offlineTracks;
    }

    /**
     * 获取在线统计上报
     *
     * @return 在线统计上报
     */
    public JSONArray getOnlineTracks() {
        return onlineTracks;
    }

    /**
     * 是否可关闭
     *
     * @return 是否可关闭
     */
    public boolean isCloseable() {
        return closeable;
    }

    /**
     * 是否可跳过
     *
     * @return 是否可跳过
     */
    public boolean isSkippable() {
        return skippable;
    }

}
