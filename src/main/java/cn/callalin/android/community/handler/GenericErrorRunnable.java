/*
 * Reports an HTTP failure message to the callback with the fixed error code 0; handleHttpError
 * posts it.
 */
package cn.callalin.android.community.handler;

class GenericErrorRunnable implements Runnable {
    final UiDataManager manager;
    final String message;

    GenericErrorRunnable(UiDataManager manager, String message) {
        this.manager = manager;
        this.message = message;
    }

    public void run() {
        // httpException
        manager.callback
                .onError(0, message);
    }
}
