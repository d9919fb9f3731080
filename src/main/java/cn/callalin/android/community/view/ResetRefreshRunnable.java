/*
 * Ends a pull-to-refresh cycle: shows the result tip, stops scrolling, returns the layout to the
 * top and resets its label, animation and flags.
 */
package cn.callalin.android.community.view;

class ResetRefreshRunnable implements Runnable {
    final FuckLinearLayout layout;
    final int position;

    ResetRefreshRunnable(FuckLinearLayout layout, int position) {
        this.layout = layout;
        this.position = position;
    }

    @Override
    public void run() {
        // position acts as the refresh count: a negative value shows the failure tip, zero an
        // empty-refresh tip, and a positive value the number of new items.
        layout.tipHelper.onRefreshResult(position);
        if (!layout.scroller.isFinished()) {
            layout.scroller.abortAnimation();
        }
        layout.scrollTo(0, 0);
        layout.loadingText.setText("下拉以刷新");
        layout.refreshing = false;
        layout.loadingAnimation.cancel();
        layout.refreshState = 0;
    }
}
