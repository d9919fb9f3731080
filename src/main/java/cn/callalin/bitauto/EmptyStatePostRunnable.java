package cn.callalin.bitauto;

/**
 * Runs the base showLoadError on the main looper.
 */
class EmptyStatePostRunnable implements Runnable {
    final BrandListFragmentInjected fragment;
    EmptyStatePostRunnable(BrandListFragmentInjected fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.callSuperShowLoadError();
    }
}
