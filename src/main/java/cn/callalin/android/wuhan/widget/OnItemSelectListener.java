package cn.callalin.android.wuhan.widget;

/**
 * Told when another tab of a TabTextIndicator is chosen.
 */
public interface OnItemSelectListener {
	void onItemSelect(int index, String text);
}
