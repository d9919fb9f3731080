/*
 * When run, passes its owner and the stored list, held in the field named orders, to
 * GetRealPriceActivity_.callSuperShowDealers.
 */
package cn.callalin.bitauto;

import java.util.List;

class GetRealPriceDealersRunnable implements Runnable {
    final GetRealPriceActivity_ owner;
    final List orders;
    GetRealPriceDealersRunnable(GetRealPriceActivity_ owner, List orders) {
        this.owner = owner;
        this.orders = orders;
    }
    @Override
    public void run() {
        GetRealPriceActivity_.callSuperShowDealers(owner, orders);
    }
}
