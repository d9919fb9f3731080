/*
 * Resumes a chapter's practice from the continue button of a resume dialog, passing the chapter,
 * saved question index, list position and title it was built with to the click listener's
 * controller.
 */
package com.zenranix.jiakao.android.controller.favorites.actions;

import android.content.DialogInterface;

import com.zenranix.jiakao.android.adapter.ListItemData;

/**
 * Dialog button that resumes the chapter at the saved question index.
 */
class ChapterContinueListener implements DialogInterface.OnClickListener {
    final int chapter;
    /**
     * Zero-based saved index, so the dialog's question 5 starts practice at index 4.
     */
    final int index;
    final int position;
    final ListItemData item;
    final ChapterItemClickListener outer;

    ChapterContinueListener(ChapterItemClickListener outer, int chapter, int index, int position, ListItemData item) {
        this.outer = outer;
        this.chapter = chapter;
        this.index = index;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        outer.controller.startPractice(chapter, index, position, item.title);
    }
}
