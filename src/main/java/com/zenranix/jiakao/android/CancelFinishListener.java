/*
 * Cancel listener that finishes the owning Exam1 activity whenever the dialog is cancelled.
 */
package com.zenranix.jiakao.android;

import android.content.DialogInterface;

class CancelFinishListener implements DialogInterface.OnCancelListener {

    final Exam1 exam;

    CancelFinishListener(Exam1 exam) {
        this.exam = exam;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        exam.finish();
    }

}
