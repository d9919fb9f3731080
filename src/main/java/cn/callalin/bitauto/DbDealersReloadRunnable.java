/*
 * Runnable that, when run, passes its owner and dealer list to BrandIndexFragmentImpl.access$4300;
 * both are fixed at construction.
 */
package cn.callalin.bitauto;

import java.util.List;

class DbDealersReloadRunnable implements Runnable {
    final BrandIndexFragmentImpl owner;
    final List dealers;
    DbDealersReloadRunnable(BrandIndexFragmentImpl owner, List dealers) {
        this.owner = owner;
        this.dealers = dealers;
    }
    @Override
    public void run() {
        BrandIndexFragmentImpl.access$4300(owner, dealers);
    }
}
