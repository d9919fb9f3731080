/*
 * Handles the three header buttons of CarTypeActivity, told apart by view id. Each logs a
 * "bitautoClick" event before opening its screen. The lowest-price and group-buy screens get the
 * activity's current serial and car plus the matching OrderType id as "orderType". The used-car
 * button opens HTML5WebView on a URL built from the series' CsID. Clicks from any other view do
 * nothing.
 */
package cn.callalin.bitauto;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import cn.callalin.android.core.activity.HTML5WebView;
import cn.callalin.android.core.utils.StatHelper;
import cn.callalin.bitauto.order.OrderType;

class CarTypeButtonClickListener implements View.OnClickListener {
    final CarTypeActivity activity;

    CarTypeButtonClickListener(CarTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnXunDiJia) {
            StatHelper.trackEvent(activity, "bitautoClick", "车型页点击询最低价");
            Intent intent = new Intent(activity, GetRealPriceActivity_.class);
            intent.putExtra("serial", activity.serial);
            intent.putExtra("car", activity.car);
            // Only the lowest-price screen also gets a "title" extra.
            intent.putExtra("orderType", OrderType.GET_PRICE.getId());
            intent.putExtra("title", "询最低价");
            activity.startActivity(intent);
        } else if (view.getId() == R.id.btnZuTuan) {
            StatHelper.trackEvent(activity, "bitautoClick", "车型页点击组团");
            Intent intent = new Intent(activity, GroupBuyActivity_.class);
            intent.putExtra("serial", activity.serial);
            intent.putExtra("car", activity.car);
            intent.putExtra("orderType", OrderType.GROUP_BUY.getId());
            activity.startActivity(intent);
        } else if (view.getId() == R.id.btnErShouChe) {
            StatHelper.trackEvent(activity, "bitautoClick", "车型页点击二手车");
            // The page URL carries the series CsID as carTypeId, and the web view gets a fixed
            // title with tool bar and progress shown.
            Intent intent = new Intent(activity, HTML5WebView.class);
            Log.d("jin", "http://ad-click.example/AD_ID_PLACEHOLDER?carTypeId="+ activity.serial.getCsID()+"&carType=2&carSource=yiche");
            intent.putExtra("baseURL", "http://ad-click.example/AD_ID_PLACEHOLDER?carTypeId="+ activity.serial.getCsID()+"&carType=2&carSource=yiche");
            intent.putExtra("defaultTitle", "二手车");
            intent.putExtra("showToolBar", true);
            intent.putExtra("showProgress", true);
            activity.startActivity(intent);
        }
    }
}
