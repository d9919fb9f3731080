/*
 * Runnable that keeps a CarTypeActivity_ and the raw dealer list given at construction. When run,
 * it passes both to CarTypeActivity_.callSuperShowDealers.
 */
package cn.callalin.bitauto;

import java.util.List;

class CarTypeDealersRunnable implements Runnable {
    final CarTypeActivity_ activity;
    final List      dealers;

    CarTypeDealersRunnable(CarTypeActivity_ activity, List dealers) {
        this.activity = activity;
        this.dealers = dealers;
    }

    @Override
    public void run() {
        // 调用 CarTypeActivity 中的原始实现
        CarTypeActivity_.callSuperShowDealers(activity, dealers);
    }
}
