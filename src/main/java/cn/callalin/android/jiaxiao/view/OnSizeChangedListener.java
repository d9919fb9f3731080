/*
 * Receives MyScrollView's height growth or shrinkage, size changes and scroll offsets;
 * onScrolled's arguments are left, top, old left and old top.
 */
package cn.callalin.android.jiaxiao.view;

import android.view.View;

public interface OnSizeChangedListener {

    public void onSizeGrew();

    public void onScrolled(View view, int width, int height,
                           int oldWidth, int oldHeight);

    public void onSizeShrank();

    public void onSizeChanged(View view, int width, int height, int oldWidth,
                              int oldHeight);

}
