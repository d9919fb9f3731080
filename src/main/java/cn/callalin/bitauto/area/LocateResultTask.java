/*
 * Posted by AreaActivity.locateCity with a location that has a city name; maps that name to a
 * known city by prefix and updates the location row. On a match the city becomes selectedCity and
 * a ConfirmLocationClickListener is attached; with no match the failure text is shown. The retry
 * row stays visible in both cases.
 */
package cn.callalin.bitauto.area;

import android.view.View;

import cn.callalin.android.core.location.LocationInfo;
import cn.callalin.bitauto.StringIds;

class LocateResultTask implements Runnable {
    final AreaActivity activity;
    final LocationInfo location;

    LocateResultTask(AreaActivity activity, LocationInfo location) {
        this.activity = activity;
        this.location = location;
    }

    @Override
    public void run() {
        activity.selectedCity = CityManager.getInstance().findCityByPrefix(location.getCity());
        if (activity.selectedCity == null) {
            activity.locationText.setText(activity.getString(StringIds.ding_wei_shi_bai));
            activity.relocateText.setVisibility(View.VISIBLE);
            activity.locationRetryLayout.setVisibility(View.VISIBLE);
        } else {
            activity.locationText.setText(activity.selectedCity.getName());
            activity.relocateText.setVisibility(View.VISIBLE);
            activity.locationRetryLayout.setVisibility(View.VISIBLE);
            activity.locationLayout.setOnClickListener(new ConfirmLocationClickListener(this));
        }
    }
}
