/*
 * Runnable that finishes the held CommentActivity; the thread it runs on depends on whoever
 * executes it.
 */
package cn.callalin.android.community.activity;

class CommentExitTask implements Runnable {

    final CommentActivity activity;

    CommentExitTask(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
