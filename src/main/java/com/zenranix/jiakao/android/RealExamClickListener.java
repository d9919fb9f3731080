/*
 * Dialog button handler that asks Exam1 to prepare an exam with its flag set to true, then
 * continues in RealExamCallback.
 */
package com.zenranix.jiakao.android;

import android.content.DialogInterface;

class RealExamClickListener implements DialogInterface.OnClickListener {

    final Exam1 exam;

    RealExamClickListener(Exam1 exam) {
        this.exam = exam;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        exam.prepareExam(true, new RealExamCallback(this));
    }

}
