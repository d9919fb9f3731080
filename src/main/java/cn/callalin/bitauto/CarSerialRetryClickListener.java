/*
 * Retry button for the car list: it restores the progress layout, runs the onHeaderReady hook
 * again and restarts loadCarTypes.
 */
package cn.callalin.bitauto;

import android.view.View;

import cn.callalin.bitauto.util.PriceFormatter;

class CarSerialRetryClickListener implements View.OnClickListener {
    final BaseCarSerialActivity owner;

    CarSerialRetryClickListener(BaseCarSerialActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        PriceFormatter.showFirstOnly(owner.progressLayout, owner.contentLayout, owner.emptyLayout);
        owner.onHeaderReady();
        // The layouts are switched before this call, so progress is visible while the request
        // runs.
        owner.loadCarTypes();
    }
}
