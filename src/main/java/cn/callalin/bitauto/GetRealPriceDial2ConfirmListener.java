/*
 * Runs when the call is confirmed. It logs a click event, dials the dealer phone from the
 * activity's cutPriceResult, then saves the orders built before the dialog opened.
 */
package cn.callalin.bitauto;

import android.content.DialogInterface;

import java.util.List;

final class GetRealPriceDial2ConfirmListener
  implements DialogInterface.OnClickListener
{
  final GetRealPriceDial2Activity activity;
  final List orders;

  GetRealPriceDial2ConfirmListener(GetRealPriceDial2Activity paramGetRealPriceDial2Activity, List paramList)
  {
    this.activity = paramGetRealPriceDial2Activity;
    this.orders = paramList;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
	  cn.callalin.android.core.utils.StatHelper.trackEvent(this.activity, "bitautoClick", "拔打电话");
    cn.callalin.android.core.utils.StringUtils.dialPhone(this.activity,  this.activity.cutPriceResult.getDealerTel());
    // saveOrders is marked @Background on the activity, so saving runs off the main thread after
    // the dial request.
    this.activity.saveOrders(this.orders);
  }
}
