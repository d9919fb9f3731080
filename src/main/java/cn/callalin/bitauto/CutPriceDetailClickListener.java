/*
 * Forwards every click to onInquireClick of the CutPriceDetailActivity_ it was built with.
 */
package cn.callalin.bitauto;

import android.view.View;

class CutPriceDetailClickListener implements View.OnClickListener {
    final CutPriceDetailActivity_ activity;

    CutPriceDetailClickListener(CutPriceDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onInquireClick();
    }
}
