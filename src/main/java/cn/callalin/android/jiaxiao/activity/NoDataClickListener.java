package cn.callalin.android.jiaxiao.activity;

import android.view.View;

/**
 * "No review yet": opens the review input, the same way as the input bar.
 */
class NoDataClickListener implements View.OnClickListener {
    final SchoolDetailsActivity activity;

    NoDataClickListener(SchoolDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new CommentOnClickListener(activity).onClick(v);
    }
}
