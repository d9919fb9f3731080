/*
 * Retry handler for the dealer error layout. It repeats the loading steps of initViews: loading
 * state, hidden list, and loadDealers again for the same city and car.
 */
package cn.callalin.bitauto;

import android.view.View;

import cn.callalin.bitauto.util.PriceFormatter;

class RetryClickListener implements View.OnClickListener {
    final CarTypeActivity activity;

    RetryClickListener(CarTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PriceFormatter.showFirstOnly(activity.loadingLayout, activity.errorLayout, activity.emptyLayout);
        activity.hideList();
        activity.loadDealers();
    }
}
