/*
 * Handles the restart button of the continue-or-restart dialog. It starts the chapter's practice
 * from question 0 through the outer click listener's controller, then deletes that chapter's
 * stored answer cards through QuestionDao.
 */
package com.zenranix.jiakao.android.controller.favorites.actions;

import android.content.DialogInterface;

import com.zenranix.jiakao.android.adapter.ListItemData;
import com.zenranix.jiakao.android.database.QuestionDao;

class ChapterRestartListener implements DialogInterface.OnClickListener {
    final int chapter;
    final int position;
    final ListItemData item;
    final ChapterItemClickListener outer;

    ChapterRestartListener(ChapterItemClickListener outer, int chapter, int position, ListItemData item) {
        this.outer = outer;
        this.chapter = chapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        outer.controller.startPractice(chapter, 0, position, item.title);
        // Runs after practice has been started, so the deletion happens while the practice screen
        // is already being opened.
        QuestionDao.deleteAnswerCards(chapter);
    }
}
