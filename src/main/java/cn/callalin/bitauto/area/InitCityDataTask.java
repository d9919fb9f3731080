/*
 * Background step that makes sure CityManager holds its data, then asks the activity to post the
 * list display.
 */
package cn.callalin.bitauto.area;

class InitCityDataTask implements Runnable {
    final AreaActivity activity;

    InitCityDataTask(AreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CityManager.getInstance();
        activity.loadCityList();
    }
}
