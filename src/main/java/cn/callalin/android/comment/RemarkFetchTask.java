/*
 * Submits the given content as a remark on the activity's current comment, with
 * RemarkFetchCallback receiving the reply; a thrown exception is only printed and reaches no
 * callback.
 */
package cn.callalin.android.comment;

import cn.callalin.android.comment.api.CommentApi;

class RemarkFetchTask implements Runnable {
    final RemarkActivity activity;
    final String content;

    RemarkFetchTask(RemarkActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void run() {
        try {
            CommentApi.postRemark(content, activity.comment.getCommentId(),
                    new RemarkFetchCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
