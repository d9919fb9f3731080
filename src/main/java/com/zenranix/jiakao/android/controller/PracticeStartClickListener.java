/*
 * Dialog button handler that starts Practice in mode 2 with no starting index and then calls
 * QuestionDao.deleteAnswerCards(1000). The delete is issued only after launchIntent returns.
 */
package com.zenranix.jiakao.android.controller;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenranix.jiakao.android.Practice;
import com.zenranix.jiakao.android.database.QuestionDao;

class PracticeStartClickListener implements DialogInterface.OnClickListener {

    final Subject1Controller controller;

    PracticeStartClickListener(Subject1Controller controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(controller.context, Practice.class);
        intent.putExtra("__pratice_mode__", 2);
        controller.launchIntent(intent);
        QuestionDao.deleteAnswerCards(1000);
    }
}
