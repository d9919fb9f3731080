/*
 * Main-thread runnable that calls the fragment's base showLoadError.
 */
package cn.callalin.bitauto;

class LoadErrorPostRunnable implements Runnable {
    final BrandListFragmentInjected fragment;
    LoadErrorPostRunnable(BrandListFragmentInjected fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.callSuperShowLoadError();
    }
}
