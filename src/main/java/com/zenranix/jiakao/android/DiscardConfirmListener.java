/*
 * The dialog button starts city selection and then finishes the SelectQuestionType screen, without
 * calling saveSelection.
 */
package com.zenranix.jiakao.android;

import android.content.DialogInterface;

class DiscardConfirmListener implements DialogInterface.OnClickListener {
    final SelectQuestionType questionType;

    DiscardConfirmListener(SelectQuestionType questionType) {
        this.questionType = questionType;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        questionType.startSelectCity();
        questionType.finish();
    }
}
