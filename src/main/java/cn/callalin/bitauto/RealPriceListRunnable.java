/*
 * Hands the dealer items to callSuperShowDealers on the activity whenever this runnable is run, so
 * the call can be posted to another thread.
 */
package cn.callalin.bitauto;

import java.util.List;

class RealPriceListRunnable implements Runnable {
    final BitAutoGetRealPriceActivity_ activity;
    final List items;

    RealPriceListRunnable(BitAutoGetRealPriceActivity_ activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void run() {
        BitAutoGetRealPriceActivity_.callSuperShowDealers(activity, items);
    }
}
