/*
 * Background executor task holding an activity and an order list; execute passes both to the
 * static callSuperSubmitOrders. The constructor passes its two strings and its int straight to
 * BackgroundExecutor.Task.
 */
package cn.callalin.bitauto;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;

final class GetRealPriceDial2SaveOrdersTask extends BackgroundExecutor.Task
{
  final GetRealPriceDial2Activity_ activity;
  final List orders;

  GetRealPriceDial2SaveOrdersTask(GetRealPriceDial2Activity_ paramGetRealPriceDial2Activity_, String paramString1, int paramInt, String paramString2, List paramList)
  {
    super(paramString1, paramInt, paramString2);
    this.activity = paramGetRealPriceDial2Activity_;
    this.orders = paramList;
  }

  @Override
  public void execute()
  {
    try
    {
      GetRealPriceDial2Activity_.callSuperSubmitOrders(this.activity, this.orders);
      return;
    }
    catch (Throwable localThrowable)
    {
      // Any throwable goes to the default uncaught-exception handler, so it is not lost on the
      // executor thread.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
