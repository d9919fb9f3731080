/*
 * Receives the index and text of a tab button when a click selects it.
 */
package cn.callalin.android.wuhan.widget;

public interface OnTabButtonClickListener {

	public void onTabButtonClick(int index, String text);

}
