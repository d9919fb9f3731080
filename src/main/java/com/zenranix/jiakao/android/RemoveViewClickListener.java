/*
 * When clicked, removes the view given at construction from the given RelativeLayout. The clicked
 * view can differ from the removed one, and the stored activity is not used.
 */
package com.zenranix.jiakao.android;

import android.view.View;
import android.widget.RelativeLayout;

class RemoveViewClickListener
		implements View.OnClickListener {
	final SelectDriveSchool activity;
	final RelativeLayout layout;
	final View view;

	RemoveViewClickListener(SelectDriveSchool activity,
	                        RelativeLayout layout, View view) {
		this.activity = activity;
		this.layout = layout;
		this.view = view;
	}

	@Override
	public void onClick(View clickedView) {
		this.layout.removeView(this.view);
	}
}
