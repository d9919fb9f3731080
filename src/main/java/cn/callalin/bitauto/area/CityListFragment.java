/*
 * Shows the cities of one province in the right-hand drawer. The province arrives as the
 * "cityEntity" argument, and showCity can swap in another one later. Each load builds a fresh
 * arrowless adapter from CityManager.getProvinceCities and sends taps to
 * CityFragmentItemClickListener, while the collapse button calls back to
 * AreaActivity.hideCityFragment.
 */
package cn.callalin.bitauto.area;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import cn.callalin.bitauto.LayoutResources;
import cn.callalin.bitauto.ViewIdRes;
import cn.callalin.bitauto.data.CityEntity;

public class CityListFragment extends Fragment {

    private CityEntity city;
    private ListView cityListView;
    CityListAdapter adapter;
    private ImageButton collapseButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(LayoutResources.bitauto_comm_area_city_fragment, null);
        city = (CityEntity) getArguments().getSerializable("cityEntity");
        cityListView = (ListView) layout.findViewById(ViewIdRes.lvCity);
        collapseButton = (ImageButton) layout.findViewById(ViewIdRes.ibRightCollapse);
        collapseButton.setOnClickListener(new CollapseClickListener(this));
        loadCities();
        return layout;
    }

    /**
     * An unknown id or missing city data gives an empty list, so the drawer shows no rows.
     */
    private void loadCities() {
        adapter = new CityListAdapter(getActivity());
        adapter.setShowArrow(false);
        adapter.setItems(CityManager.getInstance().getProvinceCities(city.getId()));
        cityListView.setAdapter(adapter);
        cityListView.setOnItemClickListener(new CityFragmentItemClickListener(this));
    }

    /**
     * Needs the view from onCreateView, since loadCities uses cityListView; the argument bundle
     * still holds the first province.
     */
    public void showCity(CityEntity city) {
        this.city = city;
        loadCities();
    }
}
