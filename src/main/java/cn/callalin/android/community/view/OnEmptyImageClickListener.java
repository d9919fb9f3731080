/*
 * Callback invoked with the grid when a blank grid cell is clicked.
 */
package cn.callalin.android.community.view;

/**
 * 空白图点击事件
 */
public interface OnEmptyImageClickListener {

    public void onEmptyImageClick(TopicImageGridView gridView);
}
