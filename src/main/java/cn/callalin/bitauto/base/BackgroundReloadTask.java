/*
 * Runs a fragment's queued API requests as a task on the AndroidAnnotations background executor.
 */
package cn.callalin.bitauto.base;

import org.androidannotations.api.BackgroundExecutor;

class BackgroundReloadTask extends BackgroundExecutor.Task {

    final BaseListFragment owner;

    BackgroundReloadTask(BaseListFragment owner, String arg0, int arg1, String arg2) {
        super(arg0, arg1, arg2);
        this.owner = owner;
    }

    @Override
    public void execute() {
        try {
            BaseListFragment.startRequests(owner);
        } catch (Throwable e) {
            // Any throwable is handed to the default uncaught-exception handler, so it is not lost
            // on the executor thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

}
