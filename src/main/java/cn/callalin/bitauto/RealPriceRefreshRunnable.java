/*
 * Runs callSuperHideLoading on the activity when run, so hiding the loading view can be posted to
 * another thread.
 */
package cn.callalin.bitauto;

class RealPriceRefreshRunnable implements Runnable {
    final BitAutoGetRealPriceActivity_ activity;

    RealPriceRefreshRunnable(BitAutoGetRealPriceActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BitAutoGetRealPriceActivity_.callSuperHideLoading(activity);
    }
}
