/*
 * Receives a score response, keeps it on the activity as scoreEntity and rebinds the score panel
 * in headerView. No-network and error replies are ignored, so any earlier score stays in place.
 */
package cn.callalin.android.jiaxiao.activity;

import cn.callalin.android.jiaxiao.entity.ScoreEntity;

class ScoreCallback implements cn.callalin.android.jiaxiao.api.ScoreCallback {
    final CommentActivity activity;

    ScoreCallback(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoNetwork() {
    }

    @Override
    public void onScore(ScoreEntity score) {
        activity.scoreEntity = score;
        activity.bindScorePanel(activity.headerView);
    }

    @Override
    public void onError(String error) {
    }
}
