package cn.callalin.android.wuhan.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;

/**
 * Pull-to-refresh wrapper around a PinnedHeaderListView.
 */
public class PullToRefreshPinnedHeaderListView extends PullToRefreshAdapterViewBase<PinnedHeaderListView> {

    /**
     * Added once as the list's footer when the adapter is set; none by default.
     */
    View footerView;

    public PullToRefreshPinnedHeaderListView(Context context) {
        super(context);
    }

    public PullToRefreshPinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected PinnedHeaderListView createRefreshableView(Context context, AttributeSet attrs) {
        PinnedHeaderListView listView;
        if (Build.VERSION.SDK_INT >= 9) {
            listView = new OverScrollPinnedListView(this, context, attrs);
        } else {
            listView = new InnerPinnedListView(this, context, attrs);
        }
        listView.setId(android.R.id.list);
        // the one header row its click listeners and adapter lookups count on
        listView.addHeaderView(new View(context), null, false);
        return listView;
    }

    public ListAdapter getAdapter() {
        return getRefreshableView().getAdapter();
    }

    public void setSelection(int position) {
        getRefreshableView().setSelection(position);
    }

    public void addHeaderView(View view) {
        getRefreshableView().addHeaderView(view);
    }
}
