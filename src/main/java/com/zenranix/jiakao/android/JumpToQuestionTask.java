/*
 * Moves the pager with animation to a target question index. Past the last question it either
 * shows an end-of-questions message or, in modes 1 and 2, asks whether to go back to the first
 * question.
 */
package com.zenranix.jiakao.android;

class JumpToQuestionTask implements Runnable {
    final Practice practice;
    final int index;

    JumpToQuestionTask(Practice practice, int index) {
        this.practice = practice;
        this.index = index;
    }

    @Override
    public void run() {
        if (index < practice.questions.size()) {
            practice.jumpedToIndex = true;
            practice.viewPager.setCurrentItem(index, true);
        } else if (practice.practiceMode != 2 && practice.practiceMode != 1) {
            practice.showMessage("已到最后一题！");
        } else {
            practice.askJumpToFirst();
        }
    }
}
