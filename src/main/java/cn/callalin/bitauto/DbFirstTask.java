package cn.callalin.bitauto;

/**
 * Task wrapper whose body calls owner.loadFirst(); the three constructor arguments go straight to
 * the superclass.
 */
class DbFirstTask extends org.androidannotations.a.c_2 {
    final BrandIndexFragmentImpl owner;
    DbFirstTask(BrandIndexFragmentImpl owner, String s, int i, String s1) {
        super(s, i, s1);
        this.owner = owner;
    }

    @Override
    public void a() {
        // Any Throwable, including Errors, goes to the default uncaught handler, so a failure
        // reports the same way as a crash on this thread.
        try {
            owner.loadFirst();
        } catch(Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
