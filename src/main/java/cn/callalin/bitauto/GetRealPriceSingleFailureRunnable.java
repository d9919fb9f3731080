/*
 * Posted by saveOrders when saving fails. On run it calls showResult with its message and false,
 * which shows a toast and re-enables submit.
 */
package cn.callalin.bitauto;

final class GetRealPriceSingleFailureRunnable
  implements Runnable
{
  final GetRealPriceSingle2Activity activity;
  final String message;

  GetRealPriceSingleFailureRunnable(GetRealPriceSingle2Activity paramGetRealPriceSingle2Activity, String paramString)
  {
    this.activity = paramGetRealPriceSingle2Activity;
    this.message = paramString;
  }

  @Override
  public void run()
  {
    this.activity.showResult(this.message, false);
  }
}
