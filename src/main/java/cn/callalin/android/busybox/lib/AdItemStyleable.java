package cn.callalin.android.busybox.lib;

import com.xue.xi.jkbt.R;

/**
 * Styleable attribute array of the ad item views; index 0 is titlePaddingTop.
 */
public final class AdItemStyleable {
    public static final int[] AdItemViewVertical = {
            R.attr.titlePaddingTop
    };
}
