/*
 * Opens the real-price inquiry screen for one car row, passing the adapter's serial and year along
 * with the car captured when the row was bound.
 */
package cn.callalin.bitauto.adapter;

import android.content.Intent;
import android.view.View;

import cn.callalin.bitauto.GetRealPriceActivity_;
import cn.callalin.bitauto.data.BitAutoCarEntity;

class CarPriceClickListener implements View.OnClickListener {

    final CarGroupAdapter owner;
    final BitAutoCarEntity car;

    CarPriceClickListener(CarGroupAdapter owner, BitAutoCarEntity car) {
        this.owner = owner;
        this.car = car;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, GetRealPriceActivity_.class);
        // Serial and year are read when the button is clicked, so they reflect the adapter's
        // latest setter calls and are null if never set.
        intent.putExtra("serial", owner.serial);
        intent.putExtra("car", car);
        intent.putExtra("year", owner.year);
        owner.context.startActivity(intent);
    }

}
