/*
 * Ends the picker when a city in the drawer list is tapped: saves it through CityManager and
 * returns it as the "cityEntity" extra with RESULT_OK, the same steps as
 * AreaActivity.saveSelectedCity.
 */
package cn.callalin.bitauto.area;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.callalin.bitauto.data.CityEntity;

class CityFragmentItemClickListener implements AdapterView.OnItemClickListener {
    final CityListFragment fragment;

    CityFragmentItemClickListener(CityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
        // Reads from the fragment's current adapter, which loadCities replaces on each showCity.
        final CityEntity selectedCity = (CityEntity) fragment.adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cityEntity", selectedCity);
        CityManager.getInstance().saveSelectedCity(selectedCity);
        fragment.getActivity().setResult(Activity.RESULT_OK, fragment.getActivity().getIntent().putExtras(bundle));
        fragment.getActivity().finish();
    }
}
