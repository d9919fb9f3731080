/*
 * Handles the three header buttons of BaseCarSerialActivity, telling them apart by view id. Each
 * branch first logs a bitautoClick event through StatHelper, then starts a screen. Ask-price gets
 * the serial, every car ID and GET_PRICE_SERIAL; group buy gets the serial, one car from randomCar
 * and GROUP_BUY; the used-car button opens HTML5WebView. Any other view id does nothing.
 */
package cn.callalin.bitauto;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.core.activity.HTML5WebView;
import cn.callalin.android.core.utils.StatHelper;
import cn.callalin.bitauto.order.OrderType;

class SerialButtonClickListener implements View.OnClickListener {
    final BaseCarSerialActivity owner;

    SerialButtonClickListener(BaseCarSerialActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnXunDiJia) {
            // 询底价
            StatHelper.trackEvent(owner, "bitautoClick", "车系页点击询最低价");
            Intent intent = new Intent(owner, GetRealPriceActivity_.class);
            intent.putExtra("serial", owner.serial);
            // collectCarIds here and randomCar below read the car adapter, so these buttons work
            // only after the car list has loaded; randomCar also needs a section that holds a car.
            intent.putIntegerArrayListExtra("carIds", owner.collectCarIds());
            intent.putExtra("orderType", OrderType.GET_PRICE_SERIAL.getId());
            intent.putExtra("title", "询最低价");
            owner.startActivity(intent);
        } else if (view.getId() == R.id.btnZuTuan) {
            // 组团
            StatHelper.trackEvent(owner, "bitautoClick", "车系页点击组团");
            Intent intent = new Intent(owner, GroupBuyActivity_.class);
            intent.putExtra("serial", owner.serial);
            intent.putExtra("car", owner.randomCar());
            intent.putExtra("orderType", OrderType.GROUP_BUY.getId());
            owner.startActivity(intent);
        } else if (view.getId() == R.id.btnErShouChe) {
            // 二手车
            StatHelper.trackEvent(owner, "bitautoClick", "车系页点击二手车");
            Intent intent = new Intent(owner, HTML5WebView.class);
            // The serial's csID is appended as carTypeId, and the other query values are fixed.
            intent.putExtra("baseURL", "http://ad.click.example/YOUR_AD_LINK_ID?carTypeId=" + owner.serial.getCsID() + "&carType=2&carSource=yiche");
            intent.putExtra("defaultTitle", "二手车");
            intent.putExtra("showToolBar", true);
            intent.putExtra("showProgress", true);
            owner.startActivity(intent);
        }
    }

}
