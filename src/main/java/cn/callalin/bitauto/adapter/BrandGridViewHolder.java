/*
 * Bundles the views of one brand grid row (header, title, arrow, more text, content, grid, footer
 * and divider) so they are cached together.
 */
package cn.callalin.bitauto.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class BrandGridViewHolder {

    LinearLayout headLayout;
    TextView titleView;
    ImageView arrowImage;
    TextView moreText;
    LinearLayout contentLayout;
    GridView brandGrid;
    LinearLayout footerLayout;

    View divider;

}
