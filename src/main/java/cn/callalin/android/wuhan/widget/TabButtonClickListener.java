/*
 * Click handler tied to one tab. When a listener is set and the clicked tab is not already
 * selected, it recolours the indicator and reports the tab's index and text.
 */
package cn.callalin.android.wuhan.widget;

import android.view.View;

class TabButtonClickListener implements View.OnClickListener {

	final int index;
	final String text;
	final TabButtonIndicator indicator;

	TabButtonClickListener(TabButtonIndicator indicator, int index,
			String text) {
		this.indicator = indicator;
		this.index = index;
		this.text = text;
	}

	@Override
	public void onClick(View v) {
		// The clicked view must be a TabButton; its index was set by addTab to the same value as
		// this listener's index.
		if (indicator.onTabButtonClickListener != null
				&& indicator.selectedIndex != ((TabButton) v).getIndex()) {
			// Recolour first, so the callback sees the new selection.
			indicator.setSelectedIndex(index);// 更改样式
			indicator.onTabButtonClickListener.onTabButtonClick(index, text);// 事件回调
		}
	}
}
