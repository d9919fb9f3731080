/*
 * Called by MyScrollView on each scroll event while its content is at the bottom.
 */
package cn.callalin.android.jiaxiao.view;

public interface OnScrollListener {
    public void onReachedBottom();
}
