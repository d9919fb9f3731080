package cn.callalin.android.wuhan.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;

/**
 * Pull-to-refresh grid that loads its items page by page.
 */
public class PullToRefreshPageGridView extends PullToRefreshGridView {

    private int pageSize = 20;

    public PullToRefreshPageGridView(Context context) {
        super(context);
    }

    public PullToRefreshPageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getPageSize() {
        return pageSize;
    }
}
