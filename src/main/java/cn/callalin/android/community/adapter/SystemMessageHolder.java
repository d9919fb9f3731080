/*
 * Caches a system message row's views so SystemMessageAdapter can reuse them.
 */
package cn.callalin.android.community.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SystemMessageHolder {

    ImageView icon;
    TextView title;
    TextView time;
    TextView content;

}
