/*
 * Click handler for the image detail screen that rebuilds the pager by calling setupPager again.
 */
package cn.callalin.bitauto;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

    final CarImageDetailActivity_ activity;

    ReloadClickListener(CarImageDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setupPager();
    }

}
