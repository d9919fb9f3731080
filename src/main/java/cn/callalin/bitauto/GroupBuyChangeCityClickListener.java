/*
 * Forwards every click on its view to changeCity on the held GroupBuyActivity_, which stays
 * referenced as long as the listener does.
 */
package cn.callalin.bitauto;

import android.view.View;

class GroupBuyChangeCityClickListener implements android.view.View.OnClickListener {

    final GroupBuyActivity_ activity;

    GroupBuyChangeCityClickListener(GroupBuyActivity_ groupBuyActivity_) {
        activity = groupBuyActivity_;
    }

    public void onClick(View view) {
        activity.changeCity();
    }
}
