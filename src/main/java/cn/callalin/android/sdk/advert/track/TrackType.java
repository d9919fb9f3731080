package cn.callalin.android.sdk.advert.track;

/**
 * 统计类型：展示或点击
 */
public enum TrackType {
    View,
    Click
}
