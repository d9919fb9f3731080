/*
 * Forwards clicks on the grid's blank placeholder cells to the owning grid's empty-image listener,
 * passing the grid itself.
 */
package cn.callalin.android.community.view;

import android.view.View;

/**
 * 空白图点击事件
 */
class AddImageClickListener implements View.OnClickListener {

    final ImageGridAdapter adapter;

    AddImageClickListener(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The listener is optional; with none set the click does nothing.
        if (adapter.gridView.onEmptyImageClickListener != null) {
            adapter.gridView.onEmptyImageClickListener.onEmptyImageClick(adapter.gridView);
        }
    }
}
