/*
 * Fills the score panel from the activity's scoreEntity, which must already be set, and from the
 * given view, which must contain the graded items and the no-score view. The average and rating
 * count are always shown. The three sub-scores appear only when isDisplay is true; otherwise the
 * panel's no-score state and the comment_has_no_score view are shown.
 */
package cn.callalin.android.jiaxiao.activity;

import android.view.View;

import cn.callalin.android.jiaxiao.ViewIds;
import cn.callalin.android.jiaxiao.storage.DataHelper;
import cn.callalin.android.jiaxiao.view.GradedViewItem;

class ScoreDisplayRunnable implements Runnable {
    final CommentActivity activity;
    final View view;

    ScoreDisplayRunnable(CommentActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        // The "" + prefix turns the numeric average into the String that floorToOneDecimal takes.
        activity.scorePanel.setScore(DataHelper.floorToOneDecimal("" + activity.scoreEntity.getAvgScore()));
        activity.scorePanel.setTotal(DataHelper.formatLargeCount(activity.scoreEntity.getScoreCount()) + "人评价");

        if (activity.scoreEntity.isDisplay()) {
            GradedViewItem item1 = (GradedViewItem) view.findViewById(ViewIds.view_graded1);
            GradedViewItem item2 = (GradedViewItem) view.findViewById(ViewIds.view_graded2);
            GradedViewItem item3 = (GradedViewItem) view.findViewById(ViewIds.view_graded3);
            item1.updateRating(activity.scoreEntity.getScore1(), "" + activity.scoreEntity.getScore1());
            item2.updateRating(activity.scoreEntity.getScore2(), "" + activity.scoreEntity.getScore2());
            item3.updateRating(activity.scoreEntity.getScore3(), "" + activity.scoreEntity.getScore3());
            activity.scorePanel.hideHasNo();
        } else {
            activity.scorePanel.showHasNo();
            view.findViewById(ViewIds.comment_has_no_score).setVisibility(View.VISIBLE);
        }
    }
}
