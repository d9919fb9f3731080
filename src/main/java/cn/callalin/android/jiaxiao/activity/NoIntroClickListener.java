package cn.callalin.android.jiaxiao.activity;

import android.content.Intent;
import android.view.View;

/**
 * A school without an introduction: offers the verification page, where a school can claim its
 * page.
 */
class NoIntroClickListener implements View.OnClickListener {
    final SchoolDetailsActivity activity;

    NoIntroClickListener(SchoolDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, AuthActivity.class));
    }
}
