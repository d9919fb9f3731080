/*
 * Opens GetRealPriceSingle2Activity_ for a tapped dealer row, passing serial, car and that dealer.
 */
package cn.callalin.bitauto;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class DealerItemClickListener implements AdapterView.OnItemClickListener {
    final CarTypeActivity activity;

    DealerItemClickListener(CarTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 第 0 项是列表头部，没有经销商数据
        if (activity.dealerAdapter == null || position < 1) {
            return;
        }
        Intent intent = new Intent(activity, GetRealPriceSingle2Activity_.class);
        intent.putExtra("serial", activity.serial);
        intent.putExtra("car", activity.car);
        // Positions count the header, so the adapter index is one less: tapping position 3 sends
        // dealer item 2.
        intent.putExtra("dealer", (Serializable) activity.dealerAdapter.getItem(position - 1));
        activity.startActivity(intent);
    }
}
