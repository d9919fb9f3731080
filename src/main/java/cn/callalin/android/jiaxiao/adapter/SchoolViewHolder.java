/*
 * Holds the child views of one school row. SchoolListAdapter.getView finds them once and keeps the
 * holder on the row's tag.
 */
package cn.callalin.android.jiaxiao.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.jiaxiao.view.RatingView;

class SchoolViewHolder {
    ImageView logoView;
    ImageView badgeView;
    TextView nameView;
    ImageView unitView;
    TextView priceView;
    TextView fuckView;
    ImageView qiView;
    RatingView ratingView;
    TextView fuckNameView;
    TextView studentCountView;

    LinearLayout priceLayout;
    ImageView arrowView;
}
