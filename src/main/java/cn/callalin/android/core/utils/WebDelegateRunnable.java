/*
 * Deferred call that passes host, path and value, with the page state's content view, to
 * JsBridge.dispatchWeb. The view is read from the state when the task runs.
 */
package cn.callalin.android.core.utils;

final class WebDelegateRunnable implements Runnable {
    final String host;
    final String path;
    final String value;
    final WebPageState state;

    WebDelegateRunnable(String host, String path, String value, WebPageState state) {
        this.host = host;
        this.path = path;
        this.value = value;
        this.state = state;
    }

    @Override
    public void run() {
        JsBridge.dispatchWeb(host, path, value, state.contentView);
    }
}
