package cn.callalin.android.busybox.lib;

import com.xue.xi.jkbt.R;

/** Layout resources of the box. */
public final class LayoutRes {
    public static final int item_grid_ad_horizontal = R.layout.item_grid_ad_horizontal;
    public static final int item_grid_ad_vertical = R.layout.item_grid_ad_vertical;
    public static final int view_ad_item_horizontal = R.layout.view_ad_item_horizontal;
    public static final int view_ad_item_vertical = R.layout.view_ad_item_vertical;
    public static final int view_badge = R.layout.view_badge;
}
