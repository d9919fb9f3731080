/*
 * Caches the two text views of a notice row for reuse.
 */
package cn.callalin.android.community.view;

import android.widget.TextView;

class NoticeViewHolder {

    TextView typeText;//公告类型
    TextView titleText;//公告标题

}
