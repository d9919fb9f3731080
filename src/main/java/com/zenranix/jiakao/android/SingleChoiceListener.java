/*
 * Item listener of a single-choice dialog. It records the tapped index and sets a checked flag in
 * shared one-element arrays, the form ChoiceConfirmListener reads on confirm.
 */
package com.zenranix.jiakao.android;

import android.content.DialogInterface;

class SingleChoiceListener implements DialogInterface.OnClickListener {

  final UserInfo userInfo;
  final int[] selection;
  final boolean[] checked;

  SingleChoiceListener(UserInfo userInfo, int[] selection, boolean[] checked) {
    this.userInfo = userInfo;
    this.selection = selection;
    this.checked = checked;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    selection[0] = which;
    checked[0] = true;
  }
}
