package cn.callalin.bitauto;

import java.util.List;

/**
 * Runs the base showFactories on the thread it is posted to, which is the main looper.
 */
class FactoriesPostRunnable implements Runnable {
    final HotCarFragment fragment;
    final List factories;
    FactoriesPostRunnable(HotCarFragment hotCarFragment, List factoryEntities) {
        fragment = hotCarFragment;
        factories = factoryEntities;
    }

    @Override
    public void run() {
        fragment.callSuperShowFactories(factories);
    }
}
