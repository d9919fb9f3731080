/*
 * Saves a drive school name typed by the user. A blank name only shows a short toast. Otherwise
 * the activity's province and city and the typed name go into the shared settings, which are saved
 * before the main screen opens and the activity closes itself.
 */
package com.zenranix.jiakao.android;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.UserSettings;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;

class AddSchoolClickListener
		implements View.OnClickListener {
	final SelectDriveSchool activity;
	final EditText nameEdit;

	AddSchoolClickListener(SelectDriveSchool activity,
	                       EditText nameEdit) {
		this.activity = activity;
		this.nameEdit = nameEdit;
	}

	@Override
	public void onClick(View view) {
		String name = this.nameEdit.getText().toString();
		if (JiaKaoMiscUtils.isBlank(name)) {
			Toast.makeText(this.activity, "驾校名称不能为空！", 0).show();
			return;
		}
		UserSettings userSettings = MyApplication.getInstance().getSettings();
		userSettings.setCity(this.activity.province, this.activity.city);
		userSettings.setSchoolPlace(name);
		// Id 0 is stored for a typed name, where a list pick stores the item's parsed id.
		userSettings.setSchoolId(0);
		userSettings.saveAll();
		Intent intent = new Intent(this.activity, Main.class);
		this.activity.startActivity(intent);
		this.activity.closeSelf();
	}
}
