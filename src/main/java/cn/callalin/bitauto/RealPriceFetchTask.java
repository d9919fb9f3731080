/*
 * Background task that calls callSuperPostForm with the stored key and items. Any throwable is
 * handed to the default uncaught-exception handler, so it is not silently lost on the executor
 * thread.
 */
package cn.callalin.bitauto;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;

class RealPriceFetchTask extends BackgroundExecutor.Task {
    final BitAutoGetRealPriceActivity_ activity;
    final String key;
    final List items;

    RealPriceFetchTask(BitAutoGetRealPriceActivity_ activity, String name, int catalog, String timeToken, String key, List items) {
        super(name, catalog, timeToken);
        this.activity = activity;
        this.key = key;
        this.items = items;
    }

    @Override
    public void execute() {
        try {
            BitAutoGetRealPriceActivity_.callSuperPostForm(activity, key, items);
        } catch (Throwable exc) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exc);
        }
    }
}
