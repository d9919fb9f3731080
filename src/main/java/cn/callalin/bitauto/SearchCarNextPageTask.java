package cn.callalin.bitauto;

import org.androidannotations.a.c_2;

/**
 * Background job that loads the next page; anything thrown goes to the default uncaught handler so
 * it is reported like a main-thread crash.
 */
class SearchCarNextPageTask extends c_2 {
    final SearchCarFragmentInjected host;

    SearchCarNextPageTask(SearchCarFragmentInjected host, String name, int catalog, String timeToken) {
        super(name, catalog, timeToken);
        this.host = host;
    }

    @Override
    public void a() {
        try {
            host.loadNextPage();
        } catch (Throwable exc) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exc);
        }
    }
}
