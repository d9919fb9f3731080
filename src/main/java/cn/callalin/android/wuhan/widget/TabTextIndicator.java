/*
 * A row of text tabs that fit their text, with 15 dp horizontal padding and thin dividers between
 * them. It reads its attributes from the TabButtonIndicator styleable, using the same indices. The
 * build and colour logic matches TabButtonIndicator, but each tab is a TabText with a
 * TabTextClickListener, and the listener type is OnItemSelectListener.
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

public class TabTextIndicator extends LinearLayout {

	/**
	 * Package-private and kept when tabs are rebuilt; setSelectedIndex updates it.
	 */
	int selectedIndex = 0;
	private String[] tabs;

	private String tabTextsSource;
	private int normalColor = Color.parseColor("#797F83");
	private int selectedColor = Color.parseColor("#1564D2");
	private int dividerColor = Color.parseColor("#C2C2C2");
	/**
	 * Used as the divider's layout height in pixels; the divider's width is 1 dp.
	 */
	private int dividerWidth = 30;
	/**
	 * Field initialisers run after the super constructor, so getContext() is already set here.
	 */
	private int horizontalPadding = DensityUtils.dipToPx(getContext(), 15);

	private int textSize = 0;

	OnItemSelectListener onTabSelectedListener;

	public TabTextIndicator(Context context) {
		super(context);
		parseAttributes(null);
	}

	public TabTextIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		parseAttributes(attrs);
	}

	private void buildTabs() {
		// Null or empty texts return early and leave the current children unchanged.
		if (tabs == null || tabs.length == 0) {
			return;
		}
		removeAllViews();

		for (int index = 0; index < tabs.length; index++) {
			addTab(index, tabs[index]);
		}

		setSelectedIndex(selectedIndex);
	}

	private void addTab(int index, String text) {
		TabText tabText = new TabText(this, getContext());
		tabText.setPadding(horizontalPadding, 0, horizontalPadding, 0);
		tabText.index = index;
		tabText.setText(text);
		tabText.setTextColor(normalColor);
		if (textSize > 0) {
			tabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		}
		tabText.setBackgroundColor(getResources().getColor(
				android.R.color.transparent));// 去掉背景色

		tabText.setOnClickListener(new TabTextClickListener(this, index, text));

		// Wrap-content width sizes each tab to its padded text instead of giving tabs equal
		// shares.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.FILL_PARENT);

		addView(tabText, params);

		// A divider follows every tab except the last.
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
			// Same styleable as TabButtonIndicator: index 6 texts, 5 selected, 3 size, 0 normal, 4
			// selected colour, 1 divider colour, 2 divider height.
			TypedArray ta = getContext().obtainStyledAttributes(attrs,
					StyleableIds.TabButtonIndicator);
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
			// Splits on a literal pipe; trailing empty pieces are dropped.
			tabs = tabTextsSource.split("\\|");
		}
		buildTabs();
	}

	public void setSelectedIndex(int index) {
		selectedIndex = index;
		for (int i = 0; i < getChildCount(); i++) {
			// Only TabText children are recoloured; dividers are skipped.
			if (getChildAt(i) instanceof TabText) {
				TabText button = (TabText) getChildAt(i);
				if (button.index == index) {
					button.setTextColor(selectedColor);
				} else {
					button.setTextColor(normalColor);
				}
			}
		}
	}

	public void setOnTabSelectedListener(OnItemSelectListener listener) {
		this.onTabSelectedListener = listener;
	}

	public void setTabTexts(List<String> tabs) {
		String[] target = new String[0];
		this.tabs = tabs.toArray(target);
		buildTabs();
	}

	public void setTabTexts(String[] texts) {
		this.tabs = texts;
		buildTabs();
	}
}
