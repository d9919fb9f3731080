/*
 * Scroll view whose scroll position stays put when a child requests to be shown; only touches or
 * explicit scroll calls move it.
 */
package cn.callalin.android.community.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * computeScrollDeltaToGetChildRectOnScreen 始终返回0，
 * 子view请求显示到屏幕上时不会自动滚动
 */
public class NoScrollViewInListViewAndGridView extends ScrollView {
    public NoScrollViewInListViewAndGridView(Context context) {
        super(context);
    }

    public NoScrollViewInListViewAndGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollViewInListViewAndGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }

}
