/*
 * Starts a refresh by setting loadPending and then calling refreshListener with the layout itself.
 */
package cn.callalin.android.community.view;

class StartRefreshRunnable implements Runnable {
    final FuckLinearLayout layout;

    StartRefreshRunnable(FuckLinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.loadPending = true;
        layout.refreshListener.onRefresh(layout);
    }
}
