/*
 * Collapse-button handler that asks the host AreaActivity to hide the city drawer; the cast
 * assumes that host.
 */
package cn.callalin.bitauto.area;

import android.view.View;

class CollapseClickListener implements View.OnClickListener {
    final CityListFragment fragment;

    CollapseClickListener(CityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((AreaActivity) fragment.getActivity()).hideCityFragment();
    }
}
