package cn.callalin.bitauto;

/**
 * Runnable that runs the base onRequestError on the thread that runs it.
 */
class DbReloadRunnable implements Runnable {
    final BrandIndexFragmentImpl owner;
    DbReloadRunnable(BrandIndexFragmentImpl owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        BrandIndexFragmentImpl.access$4200(owner);
    }
}
