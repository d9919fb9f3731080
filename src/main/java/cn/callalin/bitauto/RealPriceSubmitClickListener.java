/*
 * Forwards a click on its view to submit on the real-price activity.
 */
package cn.callalin.bitauto;

import android.view.View;

class RealPriceSubmitClickListener implements View.OnClickListener {
    final BitAutoGetRealPriceActivity_ activity;

    RealPriceSubmitClickListener(BitAutoGetRealPriceActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submit();
    }
}
