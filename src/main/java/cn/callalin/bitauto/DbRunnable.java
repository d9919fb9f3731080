package cn.callalin.bitauto;

/**
 * Runnable that runs the base onRefreshError when run, so the call can be posted or scheduled
 * elsewhere.
 */
class DbRunnable implements Runnable {
    final BrandIndexFragmentImpl owner;
    DbRunnable(BrandIndexFragmentImpl owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        BrandIndexFragmentImpl.access$4000(owner);
    }
}
