package cn.callalin.android.busybox.lib;

import com.xue.xi.jkbt.R;

/** Colour resources of the box. */
public final class ColorRes {
    public static final int bg_grid_view = R.color.bg_grid_view;
    public static final int grid_line = R.color.grid_line;
}
