/*
 * Holds one coach row's child views, which CoachSectionAdapter looks up once and stores as the
 * row's tag.
 */
package cn.callalin.android.jiaxiao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class CoachViewHolder {
    ImageView headView;
    View lineView;
    TextView letterView;
    TextView nameView;
    TextView descView;
    ImageView sexView;

    public CoachViewHolder() {
    }
}
