/*
 * Wraps a FetchTask for AppConfig.execute so it runs through runSafely, which routes any thrown
 * exception to the error callbacks.
 */
package cn.callalin.android.community.handler;

class DispatchTaskRunnable implements Runnable {
    final UiDataManager manager;
    final FetchTask task;

    DispatchTaskRunnable(UiDataManager manager, FetchTask task) {
        this.manager = manager;
        this.task = task;
    }

    public void run() {
        manager.runSafely(task);
    }
}
