/*
 * Runnable that finishes the held CommentActivity whenever it is run, on the caller's chosen
 * thread.
 */
package cn.callalin.android.community.activity;

class CommentFinishTask implements Runnable {

    final CommentActivity activity;

    CommentFinishTask(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
