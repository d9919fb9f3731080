/*
 * Compact rating row with a label, a level text and a RatingView. XML attributes choose between
 * two layouts and set the label text, level text and label size. Constructors read the attributes
 * first and then build the views from those fields. updateRating later changes the stars and the
 * level text together.
 */
package cn.callalin.android.jiaxiao.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.jiaxiao.LayoutResIds;
import cn.callalin.android.jiaxiao.Styleables;
import cn.callalin.android.jiaxiao.ViewIds;

public class GradedViewItem extends LinearLayout {

    private String labelText;
    private String levelText;

    private TextView labelView;
    private TextView levelView;
    private RatingView ratingView;

    /**
     * Must be 0 or 1. Any other value leaves mainView null, and initView then throws a
     * NullPointerException at the first findViewById.
     */
    private int layoutStyle;
    /**
     * Size in pixels, applied with COMPLEX_UNIT_PX so it is not scaled a second time. The 15 dp
     * default becomes 30 px at density 2.
     */
    private int labelTextSize;

    /**
     * Without attributes, layoutStyle is 0 and labelTextSize is the 15dp default.
     */
    public GradedViewItem(Context context) {
        super(context);
        labelTextSize = (int) (FileUtils.getDisplayMetrics().density * 15);
        initView(context);
    }

    public GradedViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initView(context);
    }

    public GradedViewItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        initView(context);
    }


    private void initView(Context context) {
        setGravity(Gravity.CENTER_VERTICAL);
        View mainView = null;
        if (layoutStyle == 0) {
            mainView = View.inflate(context, LayoutResIds.view_graded_item, null);
        } else if (layoutStyle == 1) {
            mainView = View.inflate(context, LayoutResIds.view_graded_item_big, null);
        }

        labelView = (TextView) mainView.findViewById(ViewIds.tv_label);
        levelView = (TextView) mainView.findViewById(ViewIds.tv_level);
        ratingView = (RatingView) mainView.findViewById(ViewIds.rb_graded_star);

        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);

        // Empty or whitespace-only attributes leave whatever text the inflated layout already has.
        if (hasText(labelText)) {
            labelView.setText(labelText);
        }

        if (hasText(levelText)) {
            levelView.setText(levelText);
        }
        // Added at wrap-content size, under the vertical centering set at the start of initView.
        addView(mainView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Attribute indices: 0 label, 1 level, 2 layout style (default 0), 3 label size (default
        // 15 dp in pixels).
        TypedArray style = context.obtainStyledAttributes(attrs, Styleables.GradedViewItem);
        labelText = style.getString(0);
        levelText = style.getString(1);
        layoutStyle = style.getInteger(2, 0);
        // getDimensionPixelSize turns a dp or sp value into whole pixels using the current display
        // metrics.
        labelTextSize = style.getDimensionPixelSize(3, (int) (FileUtils.getDisplayMetrics().density * 15));

        style.recycle();
    }

    private boolean hasText(String txt) {
        return txt != null && txt.trim().length() != 0;
    }

    /**
     * Unlike initView, this sets the level text even when it is null or blank.
     */
    public void updateRating(float rating, String level) {
        ratingView.setRating(rating);
        levelView.setText(level);
    }
}
