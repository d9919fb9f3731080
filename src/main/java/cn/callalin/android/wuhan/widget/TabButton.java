/*
 * A centered text view for one tab. The owning indicator sets index after construction, and the
 * click listener compares it with the selected index.
 */
package cn.callalin.android.wuhan.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

class TabButton extends TextView {

	/**
	 * The owning indicator.
	 */
	final TabButtonIndicator indicator;

	// 索引
	int index;

	public TabButton(TabButtonIndicator indicator, Context context) {
		super(context, null);
		this.indicator = indicator;
		this.setGravity(Gravity.CENTER);
	}

	public int getIndex() {
		return index;
	}

}
