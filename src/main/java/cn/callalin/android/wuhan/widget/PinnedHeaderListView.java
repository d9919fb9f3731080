package cn.callalin.android.wuhan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that keeps the header of the section at the top pinned while its children scroll
 * under it. The adapter (or the adapter wrapped for header views) must be a SectionAdapter;
 * other adapters show no pinned header.
 */
public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {

    private OnScrollListener outerScrollListener;
    private SectionAdapter sectionAdapter;
    private View pinnedHeader;
    private int pinnedSection = -1;
    private int pinnedOffset = 0;

    public PinnedHeaderListView(Context context) {
        super(context);
        super.setOnScrollListener(this);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        pinnedHeader = null;
        pinnedSection = -1;
        ListAdapter inner = adapter;
        if (inner instanceof HeaderViewListAdapter) {
            inner = ((HeaderViewListAdapter) inner).getWrappedAdapter();
        }
        sectionAdapter = inner instanceof SectionAdapter ? (SectionAdapter) inner : null;
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        outerScrollListener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (outerScrollListener != null) {
            outerScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (outerScrollListener != null) {
            outerScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        updatePinnedHeader(firstVisibleItem - getHeaderViewsCount(), visibleItemCount);
    }

    private void updatePinnedHeader(int firstItem, int visibleCount) {
        // Nothing is pinned while the list's own header views are at the top.
        if (sectionAdapter == null || sectionAdapter.getCount() == 0 || firstItem < 0) {
            pinnedHeader = null;
            return;
        }
        int section = sectionAdapter.getSectionForPosition(firstItem);
        if (section < 0) {
            pinnedHeader = null;
            return;
        }
        if (section != pinnedSection || pinnedHeader == null) {
            pinnedHeader = sectionAdapter.getSectionView(section, pinnedHeader, this);
            measureHeader(pinnedHeader);
            pinnedSection = section;
        }
        // The next section's header pushes the pinned one up as it arrives.
        pinnedOffset = 0;
        for (int i = 1; i < visibleCount; i++) {
            if (sectionAdapter.isSectionHeader(firstItem + i)) {
                View next = getChildAt(i);
                if (next != null && next.getTop() < pinnedHeader.getMeasuredHeight()) {
                    pinnedOffset = next.getTop() - pinnedHeader.getMeasuredHeight();
                }
                break;
            }
        }
        invalidate();
    }

    private void measureHeader(View header) {
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY);
        header.measure(widthSpec, heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinnedHeader != null) {
            int saved = canvas.save();
            canvas.translate(0, pinnedOffset);
            canvas.clipRect(0, 0, getWidth(), pinnedHeader.getMeasuredHeight());
            pinnedHeader.draw(canvas);
            canvas.restoreToCount(saved);
        }
    }
}
