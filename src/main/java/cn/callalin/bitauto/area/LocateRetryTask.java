/*
 * Executor task that requests a location through the activity's locateCity, waiting up to 5000.
 */
package cn.callalin.bitauto.area;

class LocateRetryTask implements Runnable {
    final LocateClickListener locateClickListener;

    LocateRetryTask(LocateClickListener locateClickListener) {
        this.locateClickListener = locateClickListener;
    }

    @Override
    public void run() {
        locateClickListener.activity.locateCity(5000L);
    }
}
