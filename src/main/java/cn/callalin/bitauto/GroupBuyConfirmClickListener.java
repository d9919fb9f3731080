/*
 * Forwards every click on its view to confirmClick on the held GroupBuyActivity_, which
 * GroupBuyActivity routes to submitRequest.
 */
package cn.callalin.bitauto;

import android.view.View;

class GroupBuyConfirmClickListener implements android.view.View.OnClickListener {

    final GroupBuyActivity_ activity;

    GroupBuyConfirmClickListener(GroupBuyActivity_ groupBuyActivity_) {
        activity = groupBuyActivity_;
    }

    public void onClick(View view) {
        activity.confirmClick();
    }
}
