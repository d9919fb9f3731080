/*
 * Empty interface; SiderDrawerLayout accepts one through its outer-scroll setter.
 */
package cn.callalin.android.wuhan.widget;

public interface OnNotifyOuterScrollableListener {

}
