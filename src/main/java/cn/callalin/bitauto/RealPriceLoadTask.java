package cn.callalin.bitauto;

import org.androidannotations.a.c_2;

/**
 * Background dealer load; anything thrown goes to the default uncaught exception handler.
 */
class RealPriceLoadTask extends c_2 {
    final BitAutoGetRealPriceActivity_ activity;

    RealPriceLoadTask(BitAutoGetRealPriceActivity_ activity, String name, int catalog, String timeToken) {
        super(name, catalog, timeToken);
        this.activity = activity;
    }

    @Override
    public void a() {
        try {
            activity.loadDealers();
        } catch (Throwable exc) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exc);
        }
    }
}
