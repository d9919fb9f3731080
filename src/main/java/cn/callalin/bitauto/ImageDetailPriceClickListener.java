package cn.callalin.bitauto;

import android.view.View;

/**
 * Forwards a click on the guide price to the activity's price request.
 */
class ImageDetailPriceClickListener implements View.OnClickListener {

    final CarImageDetailActivity_ activity;

    ImageDetailPriceClickListener(CarImageDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openGetRealPrice();
    }
}
