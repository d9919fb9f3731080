/*
 * Forwards every click on its view to changeCity on the held GetRealPriceSingleActivity_, which
 * stays referenced as long as this listener does.
 */
package cn.callalin.bitauto;

import android.view.View;

class ChangeCityClickListener implements android.view.View.OnClickListener {

    final GetRealPriceSingleActivity_ activity;

    ChangeCityClickListener(GetRealPriceSingleActivity_ getRealPriceSingleActivity_) {
        activity = getRealPriceSingleActivity_;
    }

    public void onClick(View view) {
        activity.changeCity();
    }
}
