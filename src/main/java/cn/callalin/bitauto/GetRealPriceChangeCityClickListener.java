/*
 * Forwards a click to onChangeCityClick on its GetRealPriceActivity_ owner, which opens the city
 * picker for a result.
 */
package cn.callalin.bitauto;

import android.view.View;

class GetRealPriceChangeCityClickListener implements View.OnClickListener {
    final GetRealPriceActivity_ owner;
    GetRealPriceChangeCityClickListener(GetRealPriceActivity_ owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View view) {
        owner.onChangeCityClick();
    }
}
