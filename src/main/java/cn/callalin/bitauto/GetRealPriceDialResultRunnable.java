/*
 * Holds a message and a success flag, and when run forwards them with its activity to the static
 * callSuperShowResult on GetRealPriceDialActivity_.
 */
package cn.callalin.bitauto;

final class GetRealPriceDialResultRunnable
  implements Runnable
{
  final GetRealPriceDialActivity_ activity;
  final String message;
  final boolean success;

  GetRealPriceDialResultRunnable(GetRealPriceDialActivity_ paramGetRealPriceDialActivity_, String paramString, boolean paramBoolean)
  {
    this.activity = paramGetRealPriceDialActivity_;
    this.message = paramString;
    this.success = paramBoolean;
  }

  @Override
  public void run()
  {
    GetRealPriceDialActivity_.callSuperShowResult(this.activity, this.message, this.success);
  }
}
