package cn.callalin.bitauto;

/**
 * Runnable that triggers the owner's loadAllData() on the thread that runs it.
 */
class DbReloadRunnable implements Runnable {
    final BrandIndexFragmentImpl owner;
    DbReloadRunnable(BrandIndexFragmentImpl owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.loadAllData();
    }
}
