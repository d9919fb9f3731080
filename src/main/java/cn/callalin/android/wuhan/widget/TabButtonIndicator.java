/*
 * A row of equal-width text tabs separated by thin dividers. Tab texts come from a pipe-separated
 * attribute or from setTabTexts. buildTabs replaces all children and then reapplies the selection
 * colours. Clicking a tab that is not already selected recolours the row through setSelectedIndex
 * and reports the tab to the listener.
 */
package cn.callalin.android.wuhan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import cn.callalin.bitauto.StyleableIds;
import cn.callalin.android.wuhan.util.DensityUtils;

/**
 * 类似于UISegmentedControl的Tab Indicator控件。
 */
public class TabButtonIndicator extends LinearLayout {

	/**
	 * Package-private so TabButtonClickListener can skip clicks on the current tab. It is kept
	 * when tabs are rebuilt.
	 */
	int selectedIndex = 0;
	private String[] tabs;

	private String tabTextsSource;
	private int normalColor = Color.parseColor("#797F83");
	private int selectedColor = Color.parseColor("#1564D2");
	private int dividerColor = Color.parseColor("#C2C2C2");
	/**
	 * Used as the divider's layout height in pixels; the divider's width is fixed at 1 dp.
	 */
	private int dividerWidth = 30;

	/**
	 * 0 keeps the TextView default size; a positive value is applied in pixels.
	 */
	private int textSize = 0;

	OnTabButtonClickListener onTabButtonClickListener;

	public TabButtonIndicator(Context context) {
		super(context);
		parseAttributes(null);
	}

	public TabButtonIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		parseAttributes(attrs);
	}

	private void buildTabs() {
		// Null or empty texts return early and leave the existing children in place.
		if (tabs == null || tabs.length == 0) {
			return;
		}
		removeAllViews();

		// For n tabs this adds 2n-1 children: each tab, followed by a divider except after the
		// last.
		for (int index = 0; index < tabs.length; index++) {
			addTab(index, tabs[index]);
		}

		setSelectedIndex(selectedIndex);
	}

	private void addTab(int index, String text) {
		TabButton tabButton = new TabButton(this, getContext());
		tabButton.index = index;
		tabButton.setText(text);
		tabButton.setTextColor(normalColor);
		if (textSize > 0) {
			tabButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		}
		tabButton.setBackgroundColor(getResources().getColor(
				android.R.color.transparent));// 去掉背景色

		tabButton
				.setOnClickListener(new TabButtonClickListener(this, index, text));

		// Width 0 with weight 1 makes every tab take an equal share of the row.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
				ViewGroup.LayoutParams.FILL_PARENT, 1);

		addView(tabButton, params);

		if (index < tabs.length - 1) {
			View divider = new View(getContext());
			LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
					DensityUtils.dipToPx(getContext(), 1), dividerWidth);
			divider.setBackgroundColor(dividerColor);
			addView(divider, dividerParams);
		}
	}

	private void parseAttributes(AttributeSet attrs) {
		if (attrs != null) {
			TypedArray ta = getContext().obtainStyledAttributes(attrs,
					StyleableIds.TabButtonIndicator);
			// Indices follow the order of StyleableIds.TabButtonIndicator: 6 texts, 5 selected, 3
			// size, 0 normal, 4 selected colour, 1 divider colour, 2 divider height.
			tabTextsSource = ta.getString(6);
			selectedIndex = ta.getInt(5, 0);
			textSize = ta.getDimensionPixelSize(3, textSize);
			normalColor = ta.getColor(0, normalColor);
			selectedColor = ta.getColor(4, selectedColor);
			dividerColor = ta.getColor(1, dividerColor);
			dividerWidth = ta.getDimensionPixelSize(2, dividerWidth);
			ta.recycle();
		}
		// The layout editor shows four placeholder tabs when no texts are given.
		if (isInEditMode() && TextUtils.isEmpty(tabTextsSource)) {
			tabs = new String[] { "Tab1", "Tab2", "Tab3", "Tab4" };
		} else if (tabTextsSource != null) {
			// The regex escapes the pipe, so "A|B|C" gives three tabs. String.split drops trailing
			// empty pieces, while "A||B" keeps an empty middle tab.
			tabs = tabTextsSource.split("\\|");
		}
		buildTabs();
	}

	public void setSelectedIndex(int index) {
		selectedIndex = index;
		for (int i = 0; i < getChildCount(); i++) {
			// Dividers are plain views and are skipped. An index that matches no tab leaves every
			// tab in the normal colour.
			if (getChildAt(i) instanceof TabButton) {
				TabButton button = (TabButton) getChildAt(i);
				if (button.index == index) {
					button.setTextColor(selectedColor);
				} else {
					button.setTextColor(normalColor);
				}
			}
		}
	}

	public void setOnTabButtonClick(OnTabButtonClickListener onTabButtonClick) {
		this.onTabButtonClickListener = onTabButtonClick;
	}

	public void setTabTexts(List<String> tabs) {
		String[] target = new String[0];
		// A null list throws here; an empty list gives an empty array, and buildTabs then keeps
		// the old tabs.
		this.tabs = tabs.toArray(target);
		buildTabs();
	}

	public void setTabTexts(String[] texts) {
		this.tabs = texts;
		buildTabs();
	}
}
