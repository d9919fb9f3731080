/*
 * Hides the activity's footerView by setting its top padding to minus footerHeight. This pulls the
 * footer's content up by its own height and keeps the other paddings.
 */
package cn.callalin.android.jiaxiao.activity;

class HeaderOffsetRunnable implements Runnable {
    final CommentActivity activity;

    HeaderOffsetRunnable(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.footerView.setPadding(activity.footerView.getPaddingLeft(), -activity.footerHeight,
                activity.footerView.getPaddingRight(), activity.footerView.getPaddingBottom());
    }
}
