/*
 * GridView that measures itself at the full height of all its rows instead of scrolling inside a
 * limited height.
 */
package cn.callalin.android.jiaxiao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MGridView extends GridView {


    public MGridView(Context context) {
        super(context);
        init();
    }

    public MGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    public MGridView(Context context, AttributeSet attrs, int defStyle) {
    	super(context, attrs, defStyle);
    	init();
    }

    private void init() {

    }

    /**
     * Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, since its top two bits
     * store the mode. AT_MOST lets the grid take as much height as its rows need, and the width
     * spec is passed on unchanged.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以最大高度测量，使网格完全展开
        int expandSpec = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
