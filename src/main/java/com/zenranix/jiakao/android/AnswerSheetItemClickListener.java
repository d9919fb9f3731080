/*
 * Jumps the practice pager to the question tapped in the answer-sheet grid, then closes the
 * answer-sheet popup.
 */
package com.zenranix.jiakao.android;

import android.view.View;
import android.widget.AdapterView;

class AnswerSheetItemClickListener implements AdapterView.OnItemClickListener {
    final Practice practice;

    AnswerSheetItemClickListener(Practice practice) {
        this.practice = practice;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Set before the pager moves, as the other jump paths in this package also set it ahead of
        // setCurrentItem.
        practice.jumpedToIndex = true;
        practice.viewPager.setCurrentItem(position);
        practice.answerCardPopup.dismiss();
    }
}
