/*
 * Callback that SiderDrawerLayout calls through onShow when setShown(true) runs.
 */
package cn.callalin.android.wuhan.widget;

public interface OnShowFragmentListener {

	public void onShow();

}
