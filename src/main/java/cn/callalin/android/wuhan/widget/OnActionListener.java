/*
 * Callback with one no-argument method, onAction, for reporting an action.
 */
package cn.callalin.android.wuhan.widget;

public interface OnActionListener {

    public void onAction();

}
