/*
 * View click listener that calls onDialClick on its GetRealPriceDial2Activity_ instance, which
 * starts validation and submit.
 */
package cn.callalin.bitauto;

import android.view.View;

final class GetRealPriceDial2SubmitClickListener
  implements View.OnClickListener
{
  final GetRealPriceDial2Activity_ activity;

  GetRealPriceDial2SubmitClickListener(GetRealPriceDial2Activity_ paramGetRealPriceDial2Activity_)
  {
    this.activity = paramGetRealPriceDial2Activity_;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.onDialClick();
  }
}
