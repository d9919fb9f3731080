/*
 * A ListView with a clickable paging footer that works with a PullView. setRefeshListListener
 * registers the listener and makes this list the PullView's update handle, so a completed pull
 * calls onRefresh with page 1. A footer click shows loading and calls onLoadMore with pageId. The
 * caller reports each result through refreshComplete or loadMoreComplete with the total page
 * count, which advances pageId while pages remain and sets the footer to offer more, show the
 * no-data text or hide.
 */
package com.miravex.choosecar.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miravex.choosecar.lib.R;
import com.miravex.choosecar.lib.utils.LogHelper;

@SuppressWarnings("rawtypes")
public class RefreshListView extends ListView implements PullView$UpdateHandle {

    public PullView mPullView;

    RefeshListener refeshListener;

    public BaseAdapter adapter;
    @SuppressWarnings("deprecation")
	private RelativeLayout footLayout;

    ProgressBar footProgress;

	TextView footText;
    /**
     * Next page to request, reset to 1 on refresh. E.g. with a page count of 3, refreshComplete
     * moves it from 1 to 2, loads then request 2 and 3, and once page 3 completes the footer
     * hides.
     */
    int pageId = 1;

    private Context mContext;

	private String noDataWords = "";

    public RefreshListView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public RefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    @SuppressWarnings("deprecation")
	private void init() {
		footLayout = (RelativeLayout) LayoutInflater.from(mContext)
				.inflate(R.layout.aflistview_footer, null);
        footProgress = (ProgressBar) footLayout.findViewById(R.id.floading);
        footText = (TextView) footLayout.findViewById(R.id.loadstate);

        footProgress.setVisibility(View.INVISIBLE);
        footText.setVisibility(View.VISIBLE);

        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.addView(footLayout);
        addFooterView(linearLayout);
        OnClickListener listener = new OnClickListener() {

            @Override
            public void onClick(View v) {
                footText.setText("正在加载数据...");
                footText.setVisibility(View.VISIBLE);
                footProgress.setVisibility(View.VISIBLE);

                refeshListener.onLoadMore(pageId);
            }
        };
        
        footLayout.setOnClickListener(listener);
        footText.setOnClickListener(listener);
        this.setFooterDividersEnabled(false);
    }

    /**
     * @param isEnd     为 true 时还有下一页；为 false 时按 page 显示无数据提示或隐藏底部
     */
    private synchronized void setIsEnd(boolean isEnd,int page) {
        footProgress.setVisibility(View.INVISIBLE);
        if (isEnd) {
            footLayout.setVisibility(View.VISIBLE);
            footLayout.setEnabled(true);
            footText.setEnabled(true);
            footText.setText("点击查看更多");
        } else {
            footLayout.setEnabled(false);
            footText.setEnabled(false);
            footText.setVisibility(View.VISIBLE);
            
            if(page==0){
            	footLayout.setVisibility(View.VISIBLE);
            	footText.setText(this.noDataWords);
            } else{
            	footLayout.setVisibility(View.GONE);
            	footText.setText("");
            }
        }
    }

    public void loadMoreComplete(int pageCount) {
        // True while more pages remain; e.g. pageId 2 of 3 pages advances to 3 and keeps the
        // footer active.
        boolean isEnd = pageId < pageCount ? true : false;
        footText.setVisibility(View.VISIBLE);
        footText.setText("点击查看更多");
        footProgress.setVisibility(View.GONE);
        if (isEnd) {
            pageId++;
        }
        setIsEnd(isEnd,pageCount);
    }

    public void onUpdate() {
        LogHelper.i(this, "onUpdate");
        pageId = 1;
        if (refeshListener != null) {
            refeshListener.onRefresh(pageId);
        }

    }

    /**
     * Requests page 1 through the listener directly; the PullView header is not moved.
     */
    public void refresh() {
        LogHelper.i(this, "refresh");
        pageId = 1;
        this.onUpdate();
    }

	/**
	 * Also tells the PullView to scroll its header shut before the footer is updated.
	 */
	public void refreshComplete(int pageCount) {
        boolean isEnd = pageId < pageCount ? true : false;
        if (mPullView != null) {
            mPullView.endUpdate("");
        }

        if (isEnd) {
            pageId++;
        }
        setIsEnd(isEnd,pageCount);
    }

    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // The adapter must be a BaseAdapter; any other ListAdapter fails this cast with a
        // ClassCastException.
        this.adapter = (BaseAdapter) adapter;
    }

    public void setFooterText(String text) {
        this.footText.setText(text);
    }

    public void setFooterVisible(int flag) {
        this.footLayout.setVisibility(flag);
    }

	/**
	 * 设置没有数据时底部显示的文字
	 */
	public void setNoDataWords(String text) {
		this.noDataWords = text;
	}

    @SuppressWarnings({ "unchecked", "rawtypes" })
	public void setRefeshListListener(PullView view, RefeshListener listener) {
        refeshListener = listener;
        if (view != null) {
            mPullView = view;
            mPullView.setUpdateHandle(this);
        }

    }

    public static abstract interface RefeshListener
    {
    	public abstract void onLoadMore(int i);

    	public abstract void onRefresh(int i); 
    }
}
