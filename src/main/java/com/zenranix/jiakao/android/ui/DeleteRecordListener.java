/*
 * Dialog confirm action that asks the hosting activity to remove the record currently shown in the
 * exam record view.
 */
package com.zenranix.jiakao.android.ui;

import android.content.DialogInterface;

class DeleteRecordListener implements DialogInterface.OnClickListener {
    final ExamRecordView owner;

    DeleteRecordListener(ExamRecordView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.exam.removeRecord(owner.record);
    }
}
