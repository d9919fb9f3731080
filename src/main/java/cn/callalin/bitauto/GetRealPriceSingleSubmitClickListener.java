/*
 * View click listener that calls onSubmitClick on its GetRealPriceSingle2Activity_ instance,
 * starting validation and the order save.
 */
package cn.callalin.bitauto;

import android.view.View;

final class GetRealPriceSingleSubmitClickListener
  implements View.OnClickListener
{
  final GetRealPriceSingle2Activity_ activity;

  GetRealPriceSingleSubmitClickListener(GetRealPriceSingle2Activity_ paramGetRealPriceSingle2Activity_)
  {
    this.activity = paramGetRealPriceSingle2Activity_;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.onSubmitClick();
  }
}
