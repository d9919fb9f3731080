package cn.callalin.android.jiaxiao.view;

/**
 * 滑动至top回调。
 */
public interface OnScrollTopListener {
}
