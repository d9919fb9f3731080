/*
 * Forwards every click to submitRequest on the held GetRealPriceSingleActivity; init attaches it
 * to the ibtnFinish button.
 */
package cn.callalin.bitauto;

import android.view.View;

class SubmitClickListener implements android.view.View.OnClickListener {

    final GetRealPriceSingleActivity activity;

    SubmitClickListener(GetRealPriceSingleActivity getRealPriceSingleActivity) {
        activity = getRealPriceSingleActivity;
    }

    public void onClick(View view) {
        activity.submitRequest();
    }
}
