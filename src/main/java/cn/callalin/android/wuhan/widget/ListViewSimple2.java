package cn.callalin.android.wuhan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that is as tall as all its rows, for lists placed inside a scrolling page; the page
 * counter is kept for callers that load by page.
 */
public class ListViewSimple2 extends ListView {

    private int currPage = 1;

    public ListViewSimple2(Context context) {
        super(context);
    }

    public ListViewSimple2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public int getCurrPage() {
        return currPage;
    }

    /**
     * Measures again after the rows changed, so the list takes its new height.
     */
    public void refresh() {
        requestLayout();
    }

    public void onLoadComplete() {
        refresh();
    }
}
