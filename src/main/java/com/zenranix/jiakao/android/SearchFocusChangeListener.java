/*
 * When the school search box gains focus, the hint text is moved to the right of its parent and
 * cleared.
 */
package com.zenranix.jiakao.android;

import android.view.View;
import android.widget.RelativeLayout;

import cn.callalin.android.core.utils.StringUtils;

class SearchFocusChangeListener
		implements View.OnFocusChangeListener {
	final SelectDriveSchool activity;

	SearchFocusChangeListener(SelectDriveSchool activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.activity.hintText
					.getLayoutParams();
			// Rules 13 and 11 are CENTER_IN_PARENT and ALIGN_PARENT_RIGHT, with -1 as TRUE; the
			// right margin is 20 dp converted to pixels.
			layoutParams.addRule(13, -1);
			layoutParams.addRule(11, -1);
			layoutParams.rightMargin = StringUtils.dipToPx(20);
			this.activity.hintText.setLayoutParams(layoutParams);
			this.activity.hintText.setText("");
			return;
		}
		if (this.activity.searchInput.getText().length() == 0) ;
	}
}
