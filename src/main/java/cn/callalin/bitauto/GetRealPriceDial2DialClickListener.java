/*
 * Click listener for the dial button. It runs the activity's submit, the same validation and
 * confirm-dialog path as the click handler.
 */
package cn.callalin.bitauto;

import android.view.View;

final class GetRealPriceDial2DialClickListener
  implements View.OnClickListener
{
  final GetRealPriceDial2Activity activity;

  GetRealPriceDial2DialClickListener(GetRealPriceDial2Activity paramGetRealPriceDial2Activity)
  {
    this.activity = paramGetRealPriceDial2Activity;
  }

  @Override
  public void onClick(View paramView)
  {
    activity.submit();
  }
}
