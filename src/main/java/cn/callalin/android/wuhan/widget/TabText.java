package cn.callalin.android.wuhan.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Centred text tab of a TabTextIndicator that remembers its position among the tabs.
 */
class TabText extends TextView {

	final TabTextIndicator indicator;

	int index;

	public TabText(TabTextIndicator indicator, Context context) {
		super(context, null);
		this.indicator = indicator;
		this.setGravity(Gravity.CENTER);
	}

	public int getIndex() {
		return index;
	}
}
