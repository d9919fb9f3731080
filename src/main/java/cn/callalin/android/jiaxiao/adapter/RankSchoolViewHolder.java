/*
 * Holds one school-rank row's child views, which SchoolRankAdapter looks up once per inflated row
 * and stores as the row's tag.
 */
package cn.callalin.android.jiaxiao.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.jiaxiao.view.RatingView;

class RankSchoolViewHolder {
    ImageView arrowView;
    ImageView badgeView;
    ImageView logoView;
    TextView nameView;
    LinearLayout priceLayout;
    TextView priceView;
    TextView rankView;
    RatingView ratingView;

    TextView shortNameView;
    ImageView unitView;
    TextView freeView;
    ImageView qiView;
    TextView studentCountView;

    RankSchoolViewHolder() {
    }
}
