package cn.callalin.android.sdk.advert.loader;

/**
 * 控制广告的曝光（展示）统计和点击统计是否开启
 */
public class ExposureTracker {

    private final boolean viewTrackEnabled;
    private final boolean clickTrackEnabled;

    /**
     * @param viewTrackEnabled  是否统计展示
     * @param clickTrackEnabled 是否统计点击
     */
    public ExposureTracker(boolean viewTrackEnabled, boolean clickTrackEnabled) {
        this.viewTrackEnabled = viewTrackEnabled;
        this.clickTrackEnabled = clickTrackEnabled;
    }

    public boolean isViewTrackEnabled() {
        return viewTrackEnabled;
    }

    public boolean isClickTrackEnabled() {
        return clickTrackEnabled;
    }
}
