/*
 * Background task that runs host.loadFirstPage. A throwable is passed to the default
 * uncaught-exception handler instead of disappearing inside the executor.
 */
package cn.callalin.bitauto;

import org.androidannotations.api.BackgroundExecutor;

class SearchCarFirstPageTask extends BackgroundExecutor.Task {
    final SearchCarFragmentInjected host;

    SearchCarFirstPageTask(SearchCarFragmentInjected host, String name, int catalog, String timeToken) {
        super(name, catalog, timeToken);
        this.host = host;
    }

    @Override
    public void execute() {
        try {
            host.loadFirstPage();
        } catch (Throwable exc) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exc);
        }
    }
}
