package cn.callalin.bitauto;

/**
 * Runs the base showLoadError on the main looper.
 */
class EmptyStatePostRunnable implements Runnable {
    final HotCarFragment fragment;
    EmptyStatePostRunnable(HotCarFragment hotCarFragment) {
        fragment = hotCarFragment;
    }

    @Override
    public void run() {
        fragment.callSuperShowLoadError();
    }
}
