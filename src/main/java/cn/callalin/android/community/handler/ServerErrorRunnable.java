/*
 * Reports a generic exception message to the callback with the fixed error code 500;
 * handleException posts it.
 */
package cn.callalin.android.community.handler;

class ServerErrorRunnable implements Runnable {
    final UiDataManager manager;
    final String message;

    ServerErrorRunnable(UiDataManager manager, String message) {
        this.manager = manager;
        this.message = message;
    }

    public void run() {
        manager.callback.onError(500, message);
    }
}
