/*
 * Wraps one saveOrders call for BackgroundExecutor: execute hands the held
 * GetRealPriceSingleActivity_ and the order list to callSuperSaveOrders. Any Throwable that
 * escapes goes to the JVM-wide default uncaught exception handler rather than being lost in the
 * executor.
 */
package cn.callalin.bitauto;

import java.util.List;

class SubmitOrdersTask extends org.androidannotations.api.BackgroundExecutor.Task {

    final GetRealPriceSingleActivity_ activity;
    final List orders;

    SubmitOrdersTask(GetRealPriceSingleActivity_ getRealPriceSingleActivity_, String s, int i, String s1,
                     List list) {
        super(s, i, s1);
        activity = getRealPriceSingleActivity_;
        orders = list;
    }

    public void execute() {
        try {
            GetRealPriceSingleActivity_.callSuperSaveOrders(activity, orders);
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
