/*
 * Bridges the result list's load-more action to CutPriceFragment.loadNextPage, which requests the
 * page after the current one.
 */
package cn.callalin.bitauto;

import cn.callalin.android.wuhan.widget.OnActionListener;

class LoadMoreListener implements OnActionListener {
    final CutPriceFragment _fragment;

    LoadMoreListener(CutPriceFragment root) {
        _fragment = root;
    }

    @Override
    public void onAction() {
        _fragment.loadNextPage();
        return;
    }
}
