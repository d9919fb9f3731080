/*
 * Click listener for the ibtnFinish button. It runs the activity's submit, the same validation and
 * save path as the submit button.
 */
package cn.callalin.bitauto;

import android.view.View;

final class GetRealPriceSingleFinishClickListener
  implements View.OnClickListener
{
  final GetRealPriceSingle2Activity activity;

  GetRealPriceSingleFinishClickListener(GetRealPriceSingle2Activity paramGetRealPriceSingle2Activity)
  {
    this.activity = paramGetRealPriceSingle2Activity;
  }

  @Override
  public void onClick(View paramView)
  {
    activity.submit();
  }
}
