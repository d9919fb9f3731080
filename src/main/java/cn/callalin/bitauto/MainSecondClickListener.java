package cn.callalin.bitauto;

import android.view.View;

/**
 * Forwards the click to the activity's dismissAd.
 */
class MainSecondClickListener implements View.OnClickListener {
    final BitAutoMainActivity_ activity;

    MainSecondClickListener(BitAutoMainActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.flAd();
    }
}
