/*
 * Formats a price or price range with the 万 unit, and toggles three optional LinearLayouts so that
 * exactly one or none is visible; null layouts are skipped.
 */
package cn.callalin.bitauto.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class PriceFormatter {

    /**
     * A single price is formatted as a range with no upper bound.
     */
    public static String formatPrice(Float min) {
        return formatPrice(min, 0f, false, null, null);
    }

    public static String formatPrice(Float min, Float max) {
        return formatPrice(min, max, false, null, null);
    }

    /**
     * Null and non-positive bounds count as absent, and equal bounds collapse to one; (12.5, 20)
     * gives 12.5~20万, (10, 10) gives 10万, and with startWith true (8, 15) gives 8万起, dropping the
     * upper bound.
     */
    public static String formatPrice(Float min, Float max, boolean startWith, String between, String emptyText) {
        min = min == null ? 0f : min;
        max = max == null ? 0f : max;
        if (min.equals(max)) {
            max = 0f;
        }

        DecimalFormat df = new DecimalFormat("#.##");

        StringBuilder builder = new StringBuilder();
        if (min > 0f) {
            // Rounding half up to two places and then formatting with #.## drops trailing zeros,
            // so 12.50 prints as 12.5 and 9.999 as 10.
            builder.append(df.format(new BigDecimal(min).setScale(2, RoundingMode.HALF_UP)));
        }
        if (!startWith && max > 0f) {
            if (builder.length() > 0) {
                builder.append(TextUtils.isEmpty(between) ? "~" : between);
            }
            builder.append(df.format(new BigDecimal(max).setScale(2, RoundingMode.HALF_UP)));
        }
        if (builder.length() > 0) {
            builder.append("万");
            // 起 is added only when an upper bound was present, so (8, 0) with startWith gives
            // plain 8万.
            if (startWith && max > 0f) {
                builder.append("起");
            }
        }
        // When neither bound is positive, emptyText is returned, or 暂无数据 if it is null.
        return builder.length() == 0 ? emptyText == null ? "暂无数据" : emptyText : builder.toString();
    }

    public static void hideAll(LinearLayout layout, LinearLayout layout2, LinearLayout layout3) {
        if (layout != null) {
            layout.setVisibility(View.GONE);
        }
        if (layout3 != null) {
            layout3.setVisibility(View.GONE);
        }
        if (layout2 != null) {
            layout2.setVisibility(View.GONE);
        }
    }

    /**
     * Shows only the second layout and makes it clickable with the given listener.
     */
    public static void showWithClick(LinearLayout layout, LinearLayout layout2, LinearLayout layout3, View.OnClickListener listener) {
        if (layout != null) {
            layout.setVisibility(View.GONE);
        }
        if (layout3 != null) {
            layout3.setVisibility(View.GONE);
        }
        if (layout2 != null) {
            layout2.setVisibility(View.VISIBLE);
            layout2.setOnClickListener(listener);
        }
    }

    public static void showFirstOnly(LinearLayout layout, LinearLayout layout2, LinearLayout layout3) {
        if (layout != null) {
            // Also clears the background to transparent and restores full opacity, so the first
            // layout always appears undimmed.
            layout.setBackgroundColor(layout.getResources().getColor(android.R.color.transparent));
            layout.setAlpha(1f);
            layout.setVisibility(View.VISIBLE);
        }
        if (layout3 != null) {
            layout3.setVisibility(View.GONE);
        }
        if (layout2 != null) {
            layout2.setVisibility(View.GONE);
        }
    }

    public static void showThirdOnly(LinearLayout layout, LinearLayout layout2, LinearLayout layout3) {
        if (layout != null) {
            layout.setVisibility(View.GONE);
        }
        if (layout3 != null) {
            layout3.setVisibility(View.VISIBLE);
        }
        if (layout2 != null) {
            layout2.setVisibility(View.GONE);
        }
    }
}
