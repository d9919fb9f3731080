package cn.callalin.android.wuhan.widget;

import android.view.View;

class TabTextClickListener implements View.OnClickListener {

	final int index;
	final String text;
	final TabTextIndicator indicator;

	TabTextClickListener(TabTextIndicator indicator, int index, String text) {
		this.indicator = indicator;
		this.index = index;
		this.text = text;
	}

	@Override
	public void onClick(View v) {
		// Reselecting the current tab is ignored.
		if (indicator.selectedIndex != ((TabText) v).getIndex()) {
			indicator.setSelectedIndex(index);
			if (indicator.onTabSelectedListener != null) {
				indicator.onTabSelectedListener.onItemSelect(index, text);
			}
		}
	}
}
