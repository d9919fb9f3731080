package cn.callalin.bitauto;

import android.view.View;

import cn.callalin.bitauto.util.PriceFormatter;

/**
 * Shows the loading view, hides the other two, then reloads the serials.
 */
class ReloadClickListener implements View.OnClickListener {
    final BrandListFragment fragment;
    ReloadClickListener(BrandListFragment firstFragment) {
        fragment = firstFragment;
    }

    @Override
    public void onClick(View widget) {
        PriceFormatter.showFirstOnly(fragment.loadingView, fragment.emptyView, fragment.errorView);
        fragment.loadGroupedSerials();
    }
}
