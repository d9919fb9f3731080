/*
 * Save button of the nickname dialog. It checks the entered text, then shows it on the user info
 * screen, stores it in user settings marked unsynced, and closes the dialog.
 */
package com.zenranix.jiakao.android;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.UserSettings;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;

class NameSaveClickListener implements View.OnClickListener {

  final UserInfo userInfo;
  final EditText nameEdit;
  final Dialog dialog;

  NameSaveClickListener(UserInfo userInfo, EditText nameEdit, Dialog dialog) {
    this.userInfo = userInfo;
    this.nameEdit = nameEdit;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    String name = nameEdit.getText().toString();
    // Blank input keeps the dialog open and shows a message that the examinee name cannot be
    // empty.
    if (!JiaKaoMiscUtils.isBlank(name)) {
      userInfo.nicknameText.setText(name);
      UserSettings mUserSettings = MyApplication.getInstance().getSettings();
      mUserSettings.setNickname(name);
      mUserSettings.setSync(false);
      // Persists the nickname and the cleared sync flag together before the dialog closes.
      mUserSettings.saveAll();
      dialog.dismiss();
    } else {
      userInfo.showMessage("考生姓名不能为空！");
    }
  }
}
