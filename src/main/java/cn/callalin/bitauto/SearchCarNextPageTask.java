/*
 * Background task that runs host.loadNextPage. A throwable is passed to the default
 * uncaught-exception handler instead of disappearing inside the executor.
 */
package cn.callalin.bitauto;

import org.androidannotations.api.BackgroundExecutor;

class SearchCarNextPageTask extends BackgroundExecutor.Task {
    final SearchCarFragmentInjected host;

    SearchCarNextPageTask(SearchCarFragmentInjected host, String name, int catalog, String timeToken) {
        super(name, catalog, timeToken);
        this.host = host;
    }

    @Override
    public void execute() {
        try {
            host.loadNextPage();
        } catch (Throwable exc) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exc);
        }
    }
}
