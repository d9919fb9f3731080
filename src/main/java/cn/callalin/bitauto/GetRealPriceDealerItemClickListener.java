/*
 * Toggles the checked flag of the dealer at the clicked position and redraws the list, so only
 * ticked dealers get an order. Does nothing while dealerAdapter is null.
 */
package cn.callalin.bitauto;

import android.view.View;
import android.widget.AdapterView;

class GetRealPriceDealerItemClickListener implements AdapterView.OnItemClickListener {
    final GetRealPriceActivity owner;
    GetRealPriceDealerItemClickListener(GetRealPriceActivity owner) {
        this.owner = owner;
    }
    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        if (owner.dealerAdapter != null) {
            owner.dealerAdapter.getItem(position).setChecked(!owner.dealerAdapter.getItem(position).isChecked());
            owner.dealerAdapter.notifyDataSetChanged();
        }
    }
}
