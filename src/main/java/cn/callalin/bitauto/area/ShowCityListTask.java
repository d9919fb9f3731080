/*
 * Posted once CityManager is loaded; hands the three message layouts to PriceFormatter.hideAll and
 * fills the province list with a fresh adapter that shows arrows.
 */
package cn.callalin.bitauto.area;

import cn.callalin.bitauto.util.PriceFormatter;

class ShowCityListTask implements Runnable {
    final AreaActivity activity;

    ShowCityListTask(AreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PriceFormatter.hideAll(activity.loadingLayout, activity.errorLayout, activity.noDataLayout);
        activity.cityAdapter = new CityListAdapter(activity);
        // Empty when the fetch failed, which leaves the list without rows.
        activity.cityAdapter.setItems(CityManager.getInstance().getProvinces());
        activity.areaListView.setAdapter(activity.cityAdapter);
    }
}
