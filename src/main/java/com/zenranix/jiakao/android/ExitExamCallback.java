/*
 * Ends the exam through finishExam when the dialog is confirmed; cancelling does nothing and the
 * exam keeps running.
 */
package com.zenranix.jiakao.android;

import com.zenranix.jiakao.android.ui.dialog.DialogCallback;

class ExitExamCallback implements DialogCallback {
    final Practice practice;

    ExitExamCallback(Practice practice) {
        this.practice = practice;
    }

    @Override
    public void onConfirm() {
        practice.finishExam();
    }

    @Override
    public void onCancel() {

    }
}
