/*
 * Ends the exam through finishExam whichever button is pressed, because the which argument is not
 * checked.
 */
package com.zenranix.jiakao.android;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final Practice practice;

    ExitDialogClickListener(Practice practice) {
        this.practice = practice;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        practice.finishExam();
    }
}
