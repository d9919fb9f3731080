/*
 * Runnable that, when run, passes its owner and dealer list to BrandIndexFragmentImpl.access$4100;
 * both are set at construction.
 */
package cn.callalin.bitauto;

import java.util.List;

class DbDealersRunnable implements Runnable {
    final BrandIndexFragmentImpl owner;
    final List dealers;
    DbDealersRunnable(BrandIndexFragmentImpl owner, List dealers) {
        this.owner = owner;
        this.dealers = dealers;
    }
    @Override
    public void run() {
        BrandIndexFragmentImpl.access$4100(owner, dealers);
    }
}
