/*
 * Flips the checked state of the tapped dealer and redraws the list, so each tap selects or
 * deselects exactly one dealer.
 */
package cn.callalin.bitauto;

import android.view.View;
import android.widget.AdapterView;

import cn.callalin.bitauto.data.DealerEntity;

class RealPriceDealerItemClickListener implements AdapterView.OnItemClickListener {
    final RealPriceActivity owner;

    RealPriceDealerItemClickListener(RealPriceActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps that arrive before the adapter exists are ignored.
        if (owner.dealerAdapter != null) {
            ((DealerEntity) owner.dealerAdapter.getItem(position)).setChecked(!((DealerEntity) owner.dealerAdapter.getItem(position)).isChecked());
            owner.dealerAdapter.notifyDataSetChanged();
        }
    }
}
