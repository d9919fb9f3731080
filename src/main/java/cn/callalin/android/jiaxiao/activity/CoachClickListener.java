package cn.callalin.android.jiaxiao.activity;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.jiaxiao.entity.CoachEntity;

/**
 * Opens the reviews of one coach shown on the school page.
 */
class CoachClickListener implements View.OnClickListener {
    final SchoolDetailsActivity activity;
    final CoachEntity coach;

    CoachClickListener(SchoolDetailsActivity activity, CoachEntity coach) {
        this.activity = activity;
        this.coach = coach;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CommentActivity.class);
        intent.putExtra("__jiaxiao_extra_comment_type__", 1);
        intent.putExtra("__jiaxiao_extra_sub_title__", coach.getName());
        intent.putExtra("__jiaxiao_extra_id__", coach.getCoachId());
        activity.startActivity(intent);
    }
}
