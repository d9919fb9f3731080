/*
 * Confirm handler for the nickname dialog. A blank name is rejected with a message. Otherwise the
 * name is shown, saved in the user settings and the dialog is closed. If no city or city code is
 * saved yet, it hides the soft keyboard and asks Exam1 to show the incomplete-settings tip.
 */
package com.zenranix.jiakao.android;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.UserSettings;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;

class NameConfirmListener implements View.OnClickListener {

    final Exam1 exam;
    final EditText nameEdit;

    NameConfirmListener(Exam1 exam, EditText nameEdit) {
        this.exam = exam;
        this.nameEdit = nameEdit;
    }

    @Override
    public void onClick(View v) {
        String nickname = nameEdit.getText().toString();
        if (JiaKaoMiscUtils.isBlank(nickname)) {
            exam.showMessage("考生姓名不能为空！");
        } else {
            exam.userNameView.setText(nickname);
            UserSettings settings = MyApplication.getInstance().getSettings();
            settings.setNickname(nickname);
            // The sync flag is cleared before saving, so the stored nickname is recorded as not
            // yet synced.
            settings.setSync(false);
            settings.saveAll();
            exam.nicknameDialog.dismiss();
            if (JiaKaoMiscUtils.isBlank(settings.getCity())
                    || JiaKaoMiscUtils.isBlank(settings.getCityCode())) {
                // Hiding the keyboard is wrapped because getCurrentFocus can return null. Any
                // failure is only logged, and the tip is still shown.
                try {
                    InputMethodManager imm = (InputMethodManager) exam.getSystemService("input_method");
                    imm.hideSoftInputFromWindow(exam.getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                exam.showSettingIncompleteTip();
            }
        }
    }

}
