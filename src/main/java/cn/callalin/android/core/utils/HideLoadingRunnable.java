/*
 * Posted task that hides the page state's loading view and leaves the content view as it is.
 */
package cn.callalin.android.core.utils;

import android.view.View;

final class HideLoadingRunnable implements Runnable {
    final WebPageState state;

    HideLoadingRunnable(WebPageState state) {
        this.state = state;
    }

    @Override
    public void run() {
        state.loadingView.setVisibility(View.GONE);
    }
}
