/*
 * Pairs one cached AdvertEntity with the AdvertConfig parsed from its JSON text, plus the
 * AdvertItem list that AdvertRequester.parseAdverts builds later. Both the constructor and
 * setEntity re-run parseConfig. parseConfig assigns config only after the whole parse succeeds, so
 * a failed re-parse keeps the previous config. Most getters simply delegate to config. maxHeight
 * and maxWidth are kept so every re-parse resolves sizes against the same bounds.
 */
package cn.callalin.android.sdk.advert.request;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.sdk.advert.db.entity.AdvertEntity;
import cn.callalin.android.sdk.advert.loader.AdCallback;
import cn.callalin.android.sdk.advert.util.AdvertUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * 广告数据
 */
public class AdvertData {

    /**
     * 数据库对象(包含所有广告的原始数据)
     */
    private AdvertEntity entity;
    /**
     * 广告基本信息
     */
    private AdvertConfig config;
    /**
     * 广告列表
     */
    private List<AdvertItem> adverts;
    /**
     * 广告控件最大高度
     */
    private int maxHeight;
    /**
     * 广告控件最大宽度
     */
    private int maxWidth;

    /**
     * 构造方法
     *
     * @param entity 数据库对象
     */
    public AdvertData(AdvertEntity entity, int maxHeight, int maxWidth) {
        // The bounds are stored before parseConfig runs, because the parse reads them.
        this.entity = entity;
        this.maxHeight = maxHeight;
        this.maxWidth = maxWidth;
        parseConfig();
    }

    /**
     * 解析广告基本配置信息
     */
    private void parseConfig() {
        // A null entity skips parsing entirely. Config stays as it was: null in the constructor,
        // or the old config after setEntity(null).
        if (entity != null) {
            try {
                AdvertConfig config = new AdvertConfig();
                // Every failure in this block, including a missing "style" object,
                // leaves config unchanged. After a failed first parse config stays null, and every
                // delegating getter below then throws NullPointerException.
                JSONObject advertData = new JSONObject(entity.getAdvertData());
                String showType = advertData.optString("show");
                // Style is read as text and parsed again below, so it may be either a nested
                // object or a JSON-encoded string.
                String styleData = advertData.optString("style");
                config.setId(advertData.optInt("id", -1));
                config.setOnLoad("onload".equals(showType));
                config.setCloseable(advertData.optBoolean("closeable"));
                config.setOfflineStatistics(advertData.optBoolean("offlineStatistics"));
                JSONObject sizeJson = advertData.optJSONObject("size");
                String sizeHeight = sizeJson != null ? sizeJson.optString("height") : "";
                String sizeWidth = sizeJson != null ? sizeJson.optString("width") : "";
                config.setHeight(AdvertUtils.parseSize(sizeHeight, maxHeight));
                config.setWidth(AdvertUtils.parseSize(sizeWidth, maxWidth));
                config.setCloseAfterClick(advertData.optBoolean("closeAfterClick"));
                // These -1 values remain as the colors when the style has no nested style object.
                int colorText = -1;
                int colorBackground = -1;
                JSONObject styleJson = new JSONObject(styleData);
                JSONObject styleColor = styleJson.optJSONObject("style");
                config.setSlideType(styleJson.optString("slideType", ""));
                config.setAutoSlide(StringUtils.parseBoolean(styleJson.optString("autoSlide"), false));
                if (styleColor != null) {
                    colorText = AdvertUtils.parseRgbaColor(styleColor.optString("color"));
                    colorBackground = AdvertUtils.parseRgbaColor(styleColor.optString("background"));
                }
                config.setTextColor(colorText);
                config.setBackgroundColor(colorBackground);
                // Options defaults to "{}", so a missing key parses to an empty object and
                // refreshOnUpdate falls back to true.
                JSONObject optionsJson = new JSONObject(advertData.optString("options", "{}"));
                config.setRefreshOnUpdate(
                        StringUtils.parseBoolean(optionsJson.optString("refreshOnUpdate"), true)
                );
                // Config is assigned only after every step has succeeded, so readers never see a
                // half-filled config.
                this.config = config;
            } catch (Exception e) {
                e.printStackTrace();
                // The failure is logged against the entity's space id; config keeps whatever value
                // it had before.
                AdvertUtils.logError("解析广告位基本信息失败", entity.getSpaceId(), null);
            }
        }
    }

    /**
     * 获取广告数据实体类
     *
     * @return
     */
    public AdvertEntity getEntity() {
        return entity;
    }

    /**
     * 设置广告回调接口
     *
     * @param listener 广告调回调接口
     */
    public void setListener(AdCallback listener) {
        // The listener is stored on the current config object. A later successful setEntity builds
        // a new config without it, so the listener must be set again after re-parsing.
        config.setListener(listener);
    }

    /**
     * 设置广告数据实体类
     *
     * @param entity 广告数据实体类
     */
    public void setEntity(AdvertEntity entity) {
        // Replacing the entity always re-parses. If that parse fails, the old config stays paired
        // with the new entity.
        this.entity = entity;
        parseConfig();
    }

    /**
     * 设置广告数据
     *
     * @param adverts 广告数据
     */
    public void setAdverts(List<AdvertItem> adverts) {
        this.adverts = adverts;
    }

    /**
     * 获取广告数据基本配置信息
     *
     * @return 基本配置信息
     */
    public AdvertConfig getConfig() {
        return config;
    }

    /**
     * 获取广告数据
     *
     * @return 广告数据
     */
    public List<AdvertItem> getAdverts() {
        return adverts;
    }

    /**
     * 获取广告回调接口
     *
     * @return 回调接口
     */
    public AdCallback getListener() {
        // This getter and the ones below read config directly, so they depend on an earlier
        // successful parse.
        return config.getListener();
    }

    /**
     * 获取广告位ID
     *
     * @return 广告位ID
     */
    public int getId() {
        return config.getId();
    }

    /**
     * 判断广告是否可关闭
     *
     * @return 广告是否可关闭
     */
    public boolean isCloseable() {
        return config.isCloseable();
    }

    /**
     * 获取文字标题颜色
     *
     * @return 文字颜色
     */
    public int getTextColor() {
        return config.getTextColor();
    }

    /**
     * 获取标题
     *
     * @return 标题
     */
    public String getTitle() {
        return config.getTitle();
    }

    /**
     * 获取背景色
     *
     * @return 背景色
     */
    public int getBackgroundColor() {
        return config.getBackgroundColor();
    }

    /**
     * 获取广告高度
     *
     * @return 广告高度
     */
    public int getHeight() {
        return config.getHeight();
    }

    /**
     * 获取广告宽度
     *
     * @return 广告宽度
     */
    public int getWidth() {
        return config.getWidth();
    }

    /**
     * 判断点击广告后是否自动关闭
     *
     * @return 点击广告后是否自动关闭
     */
    public boolean isCloseAfterClick() {
        return config.isCloseAfterClick();
    }

    /**
     * 判断广告是否自动滑动
     *
     * @return 广告是否自动滑动
     */
    public boolean isAutoSlide() {
        return config.isAutoSlide();
    }

    /**
     * 判断广告是否允许离线统计
     *
     * @return 广告是否允许离线统计
     */
    public boolean isOfflineStatistics() {
        return config.isOfflineStatistics();
    }

    /**
     * 判断更新数据时是否刷新界面
     *
     * @return 更新数据时是否刷新界面
     */
    public boolean isRefreshOnUpdate() {
        return config.isRefreshOnUpdate();
    }

    public String getSlideType() {
        return config.getSlideType();
    }
}
