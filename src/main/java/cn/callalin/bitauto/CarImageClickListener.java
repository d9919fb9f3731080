/*
 * Opens CarImageListActivity_ when the cover image is tapped. It passes the activity's serial and
 * car as the "serial" and "car" extras, reading both fields at click time.
 */
package cn.callalin.bitauto;

import android.content.Intent;
import android.view.View;

class CarImageClickListener implements View.OnClickListener {
    final CarTypeActivity activity;

    CarImageClickListener(CarTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CarImageListActivity_.class);
        intent.putExtra("serial", activity.serial);
        intent.putExtra("car", activity.car);
        activity.startActivity(intent);
    }
}
