/*
 * A ScrollView whose three constructors pass straight to the platform class, plus a public
 * isChilding flag that starts false and is not read or changed here.
 */
package com.miravex.choosecar.lib.ui.car.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScroll extends ScrollView {

	public boolean isChilding = false;

	public MyScroll(Context context) {
		super(context);
	}

	public MyScroll(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
