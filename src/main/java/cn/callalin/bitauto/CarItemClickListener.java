/*
 * Handles taps on the car list of BaseCarSerialActivity: year section rows do nothing, and a car
 * row opens CarTypeActivity_ with the serial and that car.
 */
package cn.callalin.bitauto;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.callalin.android.wuhan.widget.HeaderAwareItemClickListener;
import cn.callalin.bitauto.data.CarEntity;

class CarItemClickListener extends HeaderAwareItemClickListener {

    final BaseCarSerialActivity owner;

    CarItemClickListener(BaseCarSerialActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSectionItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 将section点击函数重载为空，避免section点击事件
    }

    @Override
	public void onChildItemClick(AdapterView<?> parent, View view, int section, int position, long id) {
		// section and position already exclude the header row, because owner set the header count
		// to 1; the car comes from the adapter that showCarTypes built.
		CarEntity car = owner.carTypeAdapter.getCar(section, position);
		Intent intent = new Intent(owner, CarTypeActivity_.class);
		intent.putExtra("serial", owner.serial);
		intent.putExtra("car", car);
		owner.startActivity(intent);
	}
}
