/*
 * Forwards a click on its view to the guide activity's onFinishClick, which closes the guide.
 */
package cn.callalin.bitauto;

import android.view.View;

class BuyCarGuideFinishClickListener implements View.OnClickListener {
    final BuyCarGuideActvity_ activity;

    BuyCarGuideFinishClickListener(BuyCarGuideActvity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onFinishClick();
    }
}
