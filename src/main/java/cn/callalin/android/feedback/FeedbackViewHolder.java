/*
 * Caches the three text views of one feedback row so that FeedbackAdapter.getView skips the
 * findViewById lookups when a row is reused.
 */
package cn.callalin.android.feedback;

import android.widget.TextView;

class FeedbackViewHolder {

    TextView title;
    TextView content;
    TextView date;
    final FeedbackAdapter adapter;

    FeedbackViewHolder(FeedbackAdapter adapter) {
        this.adapter = adapter;
    }
}
