/*
 * Handles a tap on the province list: entries with sub-cities open the drawer list, and the others
 * are saved and end the picker.
 */
package cn.callalin.bitauto.area;

import android.view.View;
import android.widget.AdapterView;

import cn.callalin.bitauto.data.CityEntity;

import java.util.List;

class CityItemClickListener implements AdapterView.OnItemClickListener {
    final AreaActivity activity;

    CityItemClickListener(AreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
        activity.selectedCity = (CityEntity) activity.cityAdapter.getItem(position);
        List<CityEntity> cities = activity.selectedCity.getList();
        // For example, a province holding three cities opens CityListFragment, while an entry with
        // an empty list is chosen directly.
        if (cities.size() > 0) {
            activity.showCityFragment(activity.selectedCity);
        } else {
            activity.saveSelectedCity(activity.selectedCity);
        }
    }
}
