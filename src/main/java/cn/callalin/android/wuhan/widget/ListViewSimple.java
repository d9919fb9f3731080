package cn.callalin.android.wuhan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.callalin.android.wuhan.LayoutIds;
import cn.callalin.android.wuhan.ViewIds;

/**
 * ListView that loads page after page: when the last row comes into view and fewer rows than the
 * total are shown, the load-more listener is called once; the footer says what is going on and,
 * after a failed load, a tap on it tries again.
 */
public class ListViewSimple extends ListView implements AbsListView.OnScrollListener {

    private OnActionListener onLoadMoreListener;
    private OnScrollListener outerScrollListener;
    private View footerView;
    private TextView footerText;
    private View footerProgress;
    private int total = 0;
    private int currPage = 1;
    private boolean loading = false;
    private boolean failed = false;

    public ListViewSimple(Context context) {
        super(context);
        init();
    }

    public ListViewSimple(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        super.setOnScrollListener(this);
        footerView = LayoutInflater.from(getContext()).inflate(LayoutIds.mc_listview_footer, null);
        footerText = (TextView) footerView.findViewById(ViewIds.load_more_text);
        footerProgress = footerView.findViewById(ViewIds.load_more_progress);
        footerView.setOnClickListener(new ListViewClickListener(this));
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (getFooterViewsCount() == 0) {
            addFooterView(footerView, null, false);
        }
        loading = false;
        failed = false;
        super.setAdapter(adapter);
        updateFooter();
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        outerScrollListener = listener;
    }

    public void setOnLoadMoreListener(OnActionListener listener) {
        this.onLoadMoreListener = listener;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public int getCurrPage() {
        return currPage;
    }

    /**
     * A page arrived: the page counter moves on and the footer shows whether more remain.
     */
    public void finishLoadMore() {
        loading = false;
        currPage++;
        updateFooter();
    }

    /**
     * The page failed: the footer asks for a tap to try again.
     */
    public void failLoadMore() {
        loading = false;
        failed = true;
        footerProgress.setVisibility(View.GONE);
        footerText.setText("加载失败，点击重试");
    }

    private int getItemCountShown() {
        return getAdapter() == null ? 0 : getAdapter().getCount() - getHeaderViewsCount() - getFooterViewsCount();
    }

    private boolean hasMore() {
        return getItemCountShown() < total;
    }

    private void updateFooter() {
        footerProgress.setVisibility(View.GONE);
        if (hasMore()) {
            footerView.setVisibility(View.VISIBLE);
            footerText.setText("点击加载更多");
        } else {
            footerText.setText("没有更多了");
        }
    }

    void handleClick() {
        failed = false;
        startLoadMore();
    }

    private void startLoadMore() {
        if (loading || !hasMore() || onLoadMoreListener == null) {
            return;
        }
        loading = true;
        footerProgress.setVisibility(View.VISIBLE);
        footerText.setText("正在加载...");
        onLoadMoreListener.onAction();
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
        if (!failed && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            startLoadMore();
        }
    }
}
