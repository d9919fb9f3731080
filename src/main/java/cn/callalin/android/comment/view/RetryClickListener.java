/*
 * On click, shows the loading animation and reloads with the network forced, starting from
 * lastCommentId with the view's limit.
 */
package cn.callalin.android.comment.view;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final MCCommentView view;

    RetryClickListener(MCCommentView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.startLoadingAnimation();
        view.forceNet = true;
        view.loadComments(false, view.lastCommentId, view.limit);
    }
}
