/*
 * Saves the activity's current candidate city and ends the picker when the location row is
 * clicked; does nothing while no candidate is set.
 */
package cn.callalin.bitauto.area;

import android.view.View;

class ConfirmCityClickListener implements View.OnClickListener {
    final AreaActivity activity;

    ConfirmCityClickListener(AreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.selectedCity != null) {
            activity.saveSelectedCity(activity.selectedCity);
        }
    }
}
