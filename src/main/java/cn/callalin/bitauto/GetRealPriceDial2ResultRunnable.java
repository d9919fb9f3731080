/*
 * Holds a message and a success flag, and when run forwards them with its activity to the static
 * callSuperShowResult on GetRealPriceDial2Activity_.
 */
package cn.callalin.bitauto;

final class GetRealPriceDial2ResultRunnable
  implements Runnable
{
  final GetRealPriceDial2Activity_ activity;
  final String message;
  final boolean success;

  GetRealPriceDial2ResultRunnable(GetRealPriceDial2Activity_ paramGetRealPriceDial2Activity_, String paramString, boolean paramBoolean)
  {
    this.activity = paramGetRealPriceDial2Activity_;
    this.message = paramString;
    this.success = paramBoolean;
  }

  @Override
  public void run()
  {
    GetRealPriceDial2Activity_.callSuperShowResult(this.activity, this.message, this.success);
  }
}
