/*
 * Callback that fills one row view from an item and its position.
 */
package cn.callalin.android.jiaxiao.adapter;

import android.view.View;

public interface ViewBinder<T> {
    void bind(View view, T item, int position);
}
