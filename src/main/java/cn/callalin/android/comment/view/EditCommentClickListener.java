/*
 * Opens EditCommentActivity, handing over the view's topic, place token and title so the editor
 * can post to the same place.
 */
package cn.callalin.android.comment.view;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.comment.EditCommentActivity;
import cn.callalin.android.core.config.AppConfig;

class EditCommentClickListener implements View.OnClickListener {
    final MCCommentView view;

    EditCommentClickListener(MCCommentView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The app's current activity is used as the launch context, so no new-task flag is needed,
        // but that field must be non-null at click time.
        Intent intent = new Intent(AppConfig.currentActivity, EditCommentActivity.class);
        intent.putExtra("comment_topic", view.topic);
        intent.putExtra("comment_place_token", view.placeToken);
        intent.putExtra("comment_title_name", view.title);
        AppConfig.currentActivity.startActivity(intent);
    }
}
