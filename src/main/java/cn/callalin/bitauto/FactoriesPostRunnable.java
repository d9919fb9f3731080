/*
 * Main-thread runnable that hands the list captured at post time to the fragment's base
 * showFactories.
 */
package cn.callalin.bitauto;

import java.util.List;

class FactoriesPostRunnable implements Runnable {
    final BrandListFragmentInjected fragment;
    final List factories;
    FactoriesPostRunnable(BrandListFragmentInjected fragment, List factoryEntities) {
        this.fragment = fragment;
        factories = factoryEntities;
    }

    @Override
    public void run() {
        fragment.callSuperShowFactories(factories);
    }
}
