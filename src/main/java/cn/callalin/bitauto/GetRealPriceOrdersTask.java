/*
 * BackgroundExecutor task that calls GetRealPriceActivity_.callSuperSubmitOrders with the order
 * list given at construction. The other three constructor arguments go to the Task superclass, and
 * any Throwable goes to the default uncaught exception handler.
 */
package cn.callalin.bitauto;

import java.util.List;

class GetRealPriceOrdersTask extends org.androidannotations.api.BackgroundExecutor.Task {
    final GetRealPriceActivity_ owner;
    final List orders;
    GetRealPriceOrdersTask(GetRealPriceActivity_ owner, String s, int i, String s1, List orders) {
        super(s, i, s1);
        this.owner = owner;
        this.orders = orders;
    }

    @Override
    public void execute() {
        try {
            GetRealPriceActivity_.callSuperSubmitOrders(owner, orders);
        } catch(Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
