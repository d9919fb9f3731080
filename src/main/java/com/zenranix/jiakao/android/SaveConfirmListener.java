/*
 * The dialog button saves the selection on the SelectQuestionType screen, and unlike
 * DiscardConfirmListener it does not finish the screen itself.
 */
package com.zenranix.jiakao.android;

import android.content.DialogInterface;

class SaveConfirmListener implements DialogInterface.OnClickListener {
    final SelectQuestionType questionType;

    SaveConfirmListener(SelectQuestionType questionType) {
        this.questionType = questionType;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        questionType.saveSelection();
    }
}
