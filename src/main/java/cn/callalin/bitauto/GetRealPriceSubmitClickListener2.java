/*
 * Forwards a click to onSubmitClick on its GetRealPriceActivity_ owner; in GetRealPriceActivity
 * that method calls submit.
 */
package cn.callalin.bitauto;

import android.view.View;

class GetRealPriceSubmitClickListener2 implements View.OnClickListener {
    final GetRealPriceActivity_ owner;
    GetRealPriceSubmitClickListener2(GetRealPriceActivity_ owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View view) {
        owner.onSubmitClick();
    }
}
