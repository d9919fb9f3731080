/*
 * Holds a message and a success flag, and when run forwards them with its activity to the static
 * callSuperShowResult on GetRealPriceSingle2Activity_.
 */
package cn.callalin.bitauto;

final class GetRealPriceSingleResultRunnable
  implements Runnable
{
  final GetRealPriceSingle2Activity_ activity;
  final String message;
  final boolean success;

  GetRealPriceSingleResultRunnable(GetRealPriceSingle2Activity_ paramGetRealPriceSingle2Activity_, String paramString, boolean paramBoolean)
  {
    this.activity = paramGetRealPriceSingle2Activity_;
    this.message = paramString;
    this.success = paramBoolean;
  }

  @Override
  public void run()
  {
    GetRealPriceSingle2Activity_.callSuperShowResult(this.activity, this.message, this.success);
  }
}
