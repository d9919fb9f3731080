package cn.callalin.android.wuhan.widget.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;

import com.viewpagerindicator.TabPageIndicator;

/**
 * Row of tabs titled from the pager's page titles, following the pager's current page.
 */
public class TabPageIndicatorCirle extends TabPageIndicator {

    public TabPageIndicatorCirle(Context context) {
        super(context);
    }

    public TabPageIndicatorCirle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
