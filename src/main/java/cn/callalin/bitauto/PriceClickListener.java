/*
 * Forwards a click on the price filter bar to onFilterClick, which picks the dialog by the clicked
 * view's id.
 */
package cn.callalin.bitauto;

import android.view.View;

class PriceClickListener implements View.OnClickListener {
    final CutPriceFragmentInjected _fragment;

    PriceClickListener(CutPriceFragmentInjected root) {
        _fragment = root;
    }

    @Override
    public void onClick(View view) {
        _fragment.onFilterClick(view);
        return;
    }
}
