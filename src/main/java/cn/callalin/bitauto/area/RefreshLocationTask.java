/*
 * Posted when a fresh location request yields no city; falls back to the cached-location path in
 * locate.
 */
package cn.callalin.bitauto.area;

class RefreshLocationTask implements Runnable {
    final AreaActivity activity;

    RefreshLocationTask(AreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.locate();
    }
}
