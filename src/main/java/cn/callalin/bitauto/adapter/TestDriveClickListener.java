/*
 * Handles the test-drive button of a car year row. It records a statistics event and a click log
 * with brand, series and car ids. Then it opens the real-price screen marked with the test-drive
 * order type.
 */
package cn.callalin.bitauto.adapter;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.core.utils.StatHelper;
import cn.callalin.bitauto.GetRealPriceActivity_;
import cn.callalin.bitauto.data.CarEntity;
import cn.callalin.bitauto.order.OrderType;
import cn.callalin.bitauto.util.ClickLogger;

class TestDriveClickListener implements View.OnClickListener {

    final CarYearListAdapter owner;
    final CarEntity car;

    TestDriveClickListener(CarYearListAdapter owner, CarEntity car) {
        this.owner = owner;
        this.car = car;
    }

    @Override
    public void onClick(View view) {
        StatHelper.trackEvent(owner.context, "bitautoClick", "车系综述页，约试价");

        // The owner's serial is dereferenced directly, so a click before it is set throws
        // NullPointerException.
        ClickLogger.logCarClick(owner.serial.getBsID(), owner.serial.getCsID(), car.getCarID());

        Intent intent = new Intent(owner.context, GetRealPriceActivity_.class);
        intent.putExtra("serial", owner.serial);
        intent.putExtra("car", car);
        intent.putExtra("year", owner.year);
        // The order type id is the only extra that sets this apart from a plain price inquiry,
        // which passes the same serial, car and year.
        intent.putExtra("orderType", OrderType.TEST_DRIVE.getId());
        owner.context.startActivity(intent);
    }

}
