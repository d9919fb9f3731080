/*
 * View click listener that calls onCityClick on its GetRealPriceSingle2Activity_ instance, opening
 * the city picker.
 */
package cn.callalin.bitauto;

import android.view.View;

final class GetRealPriceSingleCityClickListener
  implements View.OnClickListener
{
  final GetRealPriceSingle2Activity_ activity;

  GetRealPriceSingleCityClickListener(GetRealPriceSingle2Activity_ paramGetRealPriceSingle2Activity_)
  {
    this.activity = paramGetRealPriceSingle2Activity_;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.onCityClick();
  }
}
