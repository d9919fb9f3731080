/*
 * Background task that calls callSuperLoadDealers on the activity. A throwable from that call goes
 * to the default uncaught-exception handler rather than being dropped by the executor.
 */
package cn.callalin.bitauto;

import org.androidannotations.api.BackgroundExecutor;

class RealPriceLoadTask extends BackgroundExecutor.Task {
    final BitAutoGetRealPriceActivity_ activity;

    RealPriceLoadTask(BitAutoGetRealPriceActivity_ activity, String name, int catalog, String timeToken) {
        super(name, catalog, timeToken);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            BitAutoGetRealPriceActivity_.callSuperLoadDealers(activity);
        } catch (Throwable exc) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exc);
        }
    }
}
