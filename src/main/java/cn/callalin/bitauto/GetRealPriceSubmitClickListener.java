/*
 * Forwards a click to GetRealPriceActivity.submit; afterViews sets it on submitButton, so that
 * button runs the full validate-and-submit path.
 */
package cn.callalin.bitauto;

import android.view.View;

class GetRealPriceSubmitClickListener implements View.OnClickListener {
    final GetRealPriceActivity owner;
    GetRealPriceSubmitClickListener(GetRealPriceActivity owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View view) {
        owner.submit();
    }
}
