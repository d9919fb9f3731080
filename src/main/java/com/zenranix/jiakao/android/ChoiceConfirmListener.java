/*
 * Confirm button of a single-choice dialog. It reads the selection index and checked flag held in
 * shared one-element arrays, shows the chosen item on the user info screen and stores it as the
 * gender in user settings.
 */
package com.zenranix.jiakao.android;

import android.content.DialogInterface;

import com.zenranix.jiakao.android.data.MyApplication;

class ChoiceConfirmListener implements DialogInterface.OnClickListener {

  final UserInfo userInfo;
  final boolean[] checked;
  final String[] items;
  final int[] selection;

  ChoiceConfirmListener(UserInfo userInfo, boolean[] checked, String[] items, int[] selection) {
    this.userInfo = userInfo;
    this.checked = checked;
    this.items = items;
    this.selection = selection;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // checked[0] stays false until an item has been picked, so confirming without a choice only
    // dismisses the dialog.
    if (!checked[0]) {
      dialog.dismiss();
    } else {
      String lastGender = MyApplication.getInstance().getSettings().getGender();
      userInfo.genderText.setText(items[selection[0]]);
      MyApplication.getInstance().getSettings().setGender(items[selection[0]]);
      // The sync flag is cleared only when the stored gender actually changes.
      if (!lastGender.equals(items[selection[0]])) {
        MyApplication.getInstance().getSettings().setSync(false);
      }
    }
  }
}
