/*
 * Forwards every click on its view to confirmClick on the held GetRealPriceSingleActivity_, which
 * GetRealPriceSingleActivity routes to submitRequest.
 */
package cn.callalin.bitauto;

import android.view.View;

class ConfirmClickListener implements android.view.View.OnClickListener {

    final GetRealPriceSingleActivity_ activity;

    ConfirmClickListener(GetRealPriceSingleActivity_ getRealPriceSingleActivity_) {
        activity = getRealPriceSingleActivity_;
    }

    public void onClick(View view) {
        activity.confirmClick();
    }
}
