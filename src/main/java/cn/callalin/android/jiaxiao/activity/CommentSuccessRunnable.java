/*
 * Applies a successful comment to CommentActivity. It shows a toast, hides the keyboard, resets
 * the input panel, returns to state 0, adds the new entity to the list and turns scoring off.
 */
package cn.callalin.android.jiaxiao.activity;

import cn.callalin.android.jiaxiao.entity.CommentEntity;

class CommentSuccessRunnable implements Runnable {
    final CommentCallback callback;
    final CommentEntity entity;

    CommentSuccessRunnable(CommentCallback callback, CommentEntity entity) {
        this.callback = callback;
        this.entity = entity;
    }

    @Override
    public void run() {
        callback.activity.showToast("点评成功");
        callback.activity.hideSoftInput(callback.activity.inputPanel.getFocusView());

        callback.activity.inputPanel.reset(false);

        callback.activity.setState(0);
        // The adapter must already exist, created by CommentListUpdater. The new comment is added
        // to the current list rather than reloading it.
        callback.activity.adapter.addComment(entity);
        // A coach review has no school.
        if (callback.activity.school != null)
            callback.activity.school.setScoreable(false);
        // The score panel is hidden after every successful comment, whether for a school or a
        // coach.
        callback.activity.inputPanel.setShowScorePanel(false);
    }
}
