/*
 * View click listener that calls onDialClick on its GetRealPriceDialActivity_ instance, so a tap
 * starts that screen's submit path.
 */
package cn.callalin.bitauto;

import android.view.View;

final class GetRealPriceDialSubmitClickListener
  implements View.OnClickListener
{
  final GetRealPriceDialActivity_ activity;

  GetRealPriceDialSubmitClickListener(GetRealPriceDialActivity_ paramGetRealPriceDialActivity_)
  {
    this.activity = paramGetRealPriceDialActivity_;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.onDialClick();
  }
}
