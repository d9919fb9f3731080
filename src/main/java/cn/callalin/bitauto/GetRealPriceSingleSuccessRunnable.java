/*
 * Posted by saveOrders after every order is saved and a sync is scheduled. On run it calls
 * showResult with success true.
 */
package cn.callalin.bitauto;

final class GetRealPriceSingleSuccessRunnable
  implements Runnable
{
  final GetRealPriceSingle2Activity activity;
  final String message;

  GetRealPriceSingleSuccessRunnable(GetRealPriceSingle2Activity paramGetRealPriceSingle2Activity, String paramString)
  {
    this.activity = paramGetRealPriceSingle2Activity;
    this.message = paramString;
  }

  @Override
  public void run()
  {
    this.activity.showResult(this.message, true);
  }
}
