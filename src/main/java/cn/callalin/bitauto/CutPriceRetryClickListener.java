/*
 * Retry action for the network error panel: shows the loading panel and requests the first page
 * again with the current filters.
 */
package cn.callalin.bitauto;

import android.view.View;

import cn.callalin.bitauto.util.PriceFormatter;

class CutPriceRetryClickListener implements View.OnClickListener {
    final CutPriceFragment _fragment;

    @Override
    public void onClick(View view) {
        PriceFormatter.showFirstOnly(_fragment.loadingLayout, _fragment.networkErrorLayout, _fragment.noDataLayout);
        _fragment.loadFirstPage();
    }

    CutPriceRetryClickListener(CutPriceFragment root) {
        _fragment = root;
    }
}
