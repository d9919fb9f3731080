package cn.callalin.android.busybox.lib;

import com.xue.xi.jkbt.R;

/** Drawable resources of the box. */
public final class DrawableRes {
    public static final int default_icon = R.drawable.default_icon;
}
