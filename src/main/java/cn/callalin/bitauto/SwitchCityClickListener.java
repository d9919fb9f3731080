/*
 * Logs the click, then opens AreaActivity to pick a city with "allowQuanGuo" set to false. Request
 * code 0 is the one CarTypeActivity.onActivityResult checks before reloading dealers for the
 * chosen city.
 */
package cn.callalin.bitauto;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.core.utils.StatHelper;
import cn.callalin.bitauto.area.AreaActivity;

class SwitchCityClickListener implements View.OnClickListener {
    final CarTypeActivity activity;

    SwitchCityClickListener(CarTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        StatHelper.trackEvent(activity, "bitautoClick", "车型页点击切换城市");
        Intent intent = new Intent(activity, AreaActivity.class);
        intent.putExtra("allowQuanGuo", false);
        activity.startActivityForResult(intent, 0);
    }
}
