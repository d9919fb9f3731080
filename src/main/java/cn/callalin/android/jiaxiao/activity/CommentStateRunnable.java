/*
 * Switches CommentActivity's headerSwitcher to the child index captured at construction, so the
 * switch can be posted and run later.
 */
package cn.callalin.android.jiaxiao.activity;

class CommentStateRunnable implements Runnable {
    final CommentActivity activity;
    final int state;

    CommentStateRunnable(CommentActivity activity, int state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void run() {
        activity.headerSwitcher.setDisplayedChild(state);
    }
}
