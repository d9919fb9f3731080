/*
 * BackgroundExecutor task whose execute calls GetRealPriceActivity_.callSuperLoadDealers. Any
 * Throwable goes to the default uncaught exception handler for the current thread instead of
 * escaping execute.
 */
package cn.callalin.bitauto;

class GetRealPriceLoadTask extends org.androidannotations.api.BackgroundExecutor.Task {
    final GetRealPriceActivity_ owner;
    GetRealPriceLoadTask(GetRealPriceActivity_ owner, String s, int i, String s1) {
        super(s, i, s1);
        this.owner = owner;
    }

    @Override
    public void execute() {
        try {
            GetRealPriceActivity_.callSuperLoadDealers(owner);
        } catch(Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
