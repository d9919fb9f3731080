/*
 * Forwards a click on its view to the guide activity's onNextClick, which opens the info form.
 */
package cn.callalin.bitauto;

import android.view.View;

class BuyCarGuideNextClickListener implements View.OnClickListener {
    final BuyCarGuideActvity_ activity;

    BuyCarGuideNextClickListener(BuyCarGuideActvity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onNextClick();
    }
}
