/*
 * Hides the city fragment with the left-slide animations when the drawer reports it is being
 * hidden, using the activity's fragment manager.
 */
package cn.callalin.bitauto.area;

import cn.callalin.android.wuhan.widget.OnHideFragmentListener;
import cn.callalin.bitauto.AnimationResources;

class CityFragmentHideListener implements OnHideFragmentListener {
    final AreaActivity activity;

    CityFragmentHideListener(AreaActivity activity) {
        this.activity = activity;
    }

    /**
     * Expects activity.cityFragment to exist, which showCityFragment sets.
     */
    @Override
    public void onHide() {
        activity.getSupportFragmentManager().beginTransaction().setCustomAnimations(AnimationResources.bitauto_push_left_in, AnimationResources.bitauto_push_left_out)
                .hide(activity.cityFragment).commit();
    }
}
