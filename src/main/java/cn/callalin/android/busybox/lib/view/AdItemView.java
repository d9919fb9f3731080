/*
 * Base for an item tile with a title, an optional subtitle and a badge; subclasses inflate their
 * own layout in initView and expose it through the abstract setters. Both constructors call
 * initView from inside this constructor, before subclass field initializers run, so subclass
 * fields assigned there must have no initializers or they are reset.
 */
package cn.callalin.android.busybox.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.callalin.android.busybox.lib.AdItemStyleable;
import cn.callalin.android.core.utils.StringUtils;

public abstract class AdItemView extends LinearLayout {
    private int titlePaddingTop;

    public AdItemView(Context context) {
        super(context);
        initView(context);
    }

    public AdItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 0 of the styleable array gives the title top padding, with a default of 5dp
        // converted to pixels. recycle hands the array back once it has been read.
        TypedArray array = context.obtainStyledAttributes(attrs, AdItemStyleable.AdItemViewVertical);
        titlePaddingTop = array.getDimensionPixelSize(0, StringUtils.dipToPx(5));
        array.recycle();
        initView(context);
        // Applied after initView because the title view exists only then. The one-argument
        // constructor skips this, so the title keeps its layout padding.
        setTitlePaddingTop(titlePaddingTop);
    }

    public abstract void showSubTitle();

    public abstract void initView(Context context);

    // Hides the subtitle: true removes it from the layout, false keeps its space.
    public abstract void setSubTitleShown(boolean gone);

    public abstract BadgeView getBadgeView();

    public abstract void setSubTitle(String subTitle);

    public abstract void setTitle(String title);

    public abstract void setTitlePaddingTop(int paddingTop);


}
