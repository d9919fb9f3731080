/*
 * Runnable that moves focus to TopicActivity's reply edit field, opens the reply input window and
 * hides the empty-comment placeholder.
 */
package cn.callalin.android.community.activity;

import android.view.View;

class FocusEditRunnable  implements Runnable{
    final TopicActivity activity;

    FocusEditRunnable(TopicActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.focusEdit.requestFocus();
        activity.replyController.showInputWindow();
        activity.commentLayoutEmpty.setVisibility(View.GONE);
    }
}
