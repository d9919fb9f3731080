/*
 * Carries an error message to the main thread and passes it to the fragment's onLoadError.
 */
package cn.callalin.bitauto.base;

class ErrorMessageRunnable implements Runnable {

    final RequestCallback callback;
    final String message;

    ErrorMessageRunnable(RequestCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.owner.onLoadError(message);
    }

}
