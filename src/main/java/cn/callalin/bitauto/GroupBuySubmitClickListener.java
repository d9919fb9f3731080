/*
 * Forwards every click to submitRequest on the held GroupBuyActivity; init attaches it to the
 * ibtnFinish button.
 */
package cn.callalin.bitauto;

import android.view.View;

class GroupBuySubmitClickListener implements android.view.View.OnClickListener {

    final GroupBuyActivity activity;

    GroupBuySubmitClickListener(GroupBuyActivity groupBuyActivity) {
        activity = groupBuyActivity;
    }

    public void onClick(View view) {
        activity.submitRequest();
    }
}
