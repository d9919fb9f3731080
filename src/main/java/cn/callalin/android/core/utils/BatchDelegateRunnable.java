/*
 * Deferred call that passes a title, a URL, three extra arguments and the page state's back flag,
 * content view and launch count to JsBridge.callBatch. The state fields are read when the task
 * runs, not when it is built.
 */
package cn.callalin.android.core.utils;

final class BatchDelegateRunnable implements Runnable {
    final String title;
    final String url;
    final WebPageState state;
    final String arg1;
    final String arg2;
    final String arg3;

    BatchDelegateRunnable(String title, String url, WebPageState state, String arg1, String arg2, String arg3) {
        this.title = title;
        this.url = url;
        this.state = state;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public void run() {
        JsBridge.callBatch(title, url, state.showBack, arg1, arg2, arg3, state.contentView, state.launchCount);
    }
}
