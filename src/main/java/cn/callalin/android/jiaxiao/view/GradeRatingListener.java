/*
 * Forwards every RatingBar change, whether from the user or set in code, to GradeView.updateDesc
 * with the new rating.
 */
package cn.callalin.android.jiaxiao.view;

import android.widget.RatingBar;

class GradeRatingListener implements RatingBar.OnRatingBarChangeListener {
    final GradeView gradeView;

    GradeRatingListener(GradeView gradeView) {
        this.gradeView = gradeView;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        gradeView.updateDesc(rating);
    }
}
