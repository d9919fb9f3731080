/*
 * Opens the image detail screen at the tapped grid item, passing its position as the start index
 * along with the serial, car, car IDs and order type that the list screen received.
 */
package cn.callalin.bitauto;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class ImageItemClickListener implements AdapterView.OnItemClickListener {

	final CarImageListActivity owner;

    ImageItemClickListener(CarImageListActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(owner, CarImageDetailActivity_.class);
		intent.putExtra("currentImageIdx", position);
        intent.putExtra("serial", owner.serial);
        intent.putExtra("car", owner.car);
        intent.putIntegerArrayListExtra("carIds", owner.carIds);
        intent.putExtra("orderType", owner.orderType);
        // The whole adapter list is sent so the detail screen can page through it; the cast
        // requires the list object to be Serializable at run time, otherwise it throws
        // ClassCastException.
        intent.putExtra("imageList", (Serializable) owner.adapter.getItems());
		owner.startActivity(intent);
	}

}
