/*
 * Callback that SiderDrawerLayout calls through onHide when a release hides it.
 */
package cn.callalin.android.wuhan.widget;

public interface OnHideFragmentListener {

	public void onHide();

}
