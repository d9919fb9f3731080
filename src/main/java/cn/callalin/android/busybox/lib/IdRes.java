package cn.callalin.android.busybox.lib;

import com.xue.xi.jkbt.R;

/** View ids of the box layouts. */
public final class IdRes {
    public static final int ad_item_badge_view = R.id.ad_item_badge_view;
    public static final int ad_item_sub_title = R.id.ad_item_sub_title;
    public static final int ad_item_title = R.id.ad_item_title;
    public static final int badge_number = R.id.badge_number;
    public static final int image = R.id.image;
    public static final int item_list_ad_item_view = R.id.item_list_ad_item_view;
    public static final int switcher = R.id.switcher;
}
