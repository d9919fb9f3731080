/*
 * Runnable that sends the text in the given EditText to CommentApi.submitComment, along with the
 * activity's place token, topic and rating, and reports back through a CommentSubmitCallback.
 */
package cn.callalin.android.comment;

import android.widget.EditText;

import cn.callalin.android.comment.api.CommentApi;

class CommentSubmitTask implements Runnable {

    final EditCommentActivity activity;
    final EditText input;

    CommentSubmitTask(EditCommentActivity act, EditText inputEdit) {
        this.activity = act;
        this.input = inputEdit;
    }

    @Override
    public void run() {
        try {
            // The activity's zero-based rating becomes one-based here. For example, tapping the
            // third star stores 2, which is sent as 3.
            CommentApi.submitComment(
                    input.getText().toString(),
                    activity.placeToken,
                    activity.topic,
                    new int[] {activity.rating + 1},
                    false,
                    new CommentSubmitCallback(this));
        } catch (Exception e) {
            // A thrown exception is only printed, so the user sees no toast.
            e.printStackTrace();
        }
    }
}
