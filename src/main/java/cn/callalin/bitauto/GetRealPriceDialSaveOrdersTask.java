/*
 * Background executor task holding an activity and an order list; execute passes both to the
 * static callSuperSaveOrders on GetRealPriceDialActivity_. The constructor passes its strings and
 * int to BackgroundExecutor.Task.
 */
package cn.callalin.bitauto;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;

final class GetRealPriceDialSaveOrdersTask extends BackgroundExecutor.Task
{
  final GetRealPriceDialActivity_ activity;
  final List orders;

  GetRealPriceDialSaveOrdersTask(GetRealPriceDialActivity_ paramGetRealPriceDialActivity_, String paramString1, int paramInt, String paramString2, List paramList)
  {
    super(paramString1, paramInt, paramString2);
    this.activity = paramGetRealPriceDialActivity_;
    this.orders = paramList;
  }

  @Override
  public void execute()
  {
    try
    {
      GetRealPriceDialActivity_.callSuperSaveOrders(this.activity, this.orders);
      return;
    }
    catch (Throwable localThrowable)
    {
      // Any throwable goes to the default uncaught-exception handler rather than being dropped on
      // the worker thread.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
