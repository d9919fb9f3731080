/*
 * Forwards a click on its view to onSelectCityClick on the real-price activity.
 */
package cn.callalin.bitauto;

import android.view.View;

class RealPriceClickListener implements View.OnClickListener {
    final BitAutoGetRealPriceActivity_ activity;

    RealPriceClickListener(BitAutoGetRealPriceActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onSelectCityClick();
    }
}
