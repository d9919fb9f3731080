/*
 * List view that adds over-scroll handling to the inner pinned list and targets API 9, where
 * overScrollBy is available. It lets the list apply its own over-scroll first, then passes the
 * same deltas and scroll positions to OverscrollHelper for the owning pull-to-refresh view.
 * HeaderAwareItemClickListener treats it like InnerPinnedListView and assumes one header row.
 */
package cn.callalin.android.wuhan.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.OverscrollHelper;

/*
 * Forwards over-scroll events to the pull-to-refresh view.
 */
@TargetApi(9)
final class OverScrollPinnedListView extends InnerPinnedListView {

    final PullToRefreshPinnedHeaderListView pullToRefreshView2;

    public OverScrollPinnedListView(PullToRefreshPinnedHeaderListView pullToRefreshView, Context context,
            AttributeSet attrs) {
        super(pullToRefreshView, context, attrs);
        this.pullToRefreshView2 = pullToRefreshView;
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
            int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        boolean adjusted = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent);
        // The helper takes each delta next to its scroll position, so its argument order differs
        // from the super call. Its result does not change the returned value.
        OverscrollHelper.overScrollBy(pullToRefreshView2, deltaX, scrollX, deltaY, scrollY, isTouchEvent);
        return adjusted;
    }
}
