/*
 * Retry click handler that passes the loading, empty and error views to
 * PriceFormatter.showFirstOnly, with loading first, and then calls loadGroupedSerials again.
 */
package cn.callalin.bitauto;

import android.view.View;

import cn.callalin.bitauto.util.PriceFormatter;

class SerialReloadClickListener implements View.OnClickListener {
    final BrandListFragment fragment;
    SerialReloadClickListener(BrandListFragment firstFragment) {
        fragment = firstFragment;
    }

    @Override
    public void onClick(View widget) {
        PriceFormatter.showFirstOnly(fragment.loadingView, fragment.emptyView, fragment.errorView);
        fragment.loadGroupedSerials();
    }
}
