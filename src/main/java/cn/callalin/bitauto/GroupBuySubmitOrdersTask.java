/*
 * Wraps one saveOrders call for BackgroundExecutor: execute hands the held GroupBuyActivity_ and
 * the order list to callSuperSaveOrders. Any Throwable that escapes goes to the JVM-wide default
 * uncaught exception handler instead of being lost inside the executor.
 */
package cn.callalin.bitauto;

import java.util.List;

class GroupBuySubmitOrdersTask extends org.androidannotations.api.BackgroundExecutor.Task {

    final GroupBuyActivity_ activity;
    final List orders;

    GroupBuySubmitOrdersTask(GroupBuyActivity_ groupBuyActivity_, String s, int i, String s1,
                     List list) {
        super(s, i, s1);
        activity = groupBuyActivity_;
        orders = list;
    }

    public void execute() {
        try {
            GroupBuyActivity_.callSuperSaveOrders(activity, orders);
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
