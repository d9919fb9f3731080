/*
 * Click listener that opens the activity's add-school dialog through showAddSchoolDialog.
 */
package com.zenranix.jiakao.android;

import android.view.View;

class SchoolConfirmClickListener
		implements View.OnClickListener {
	final SelectDriveSchool activity;

	SchoolConfirmClickListener(SelectDriveSchool activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.showAddSchoolDialog();
	}
}
