package cn.callalin.bitauto;

/**
 * Task wrapper whose body calls owner.loadSecond(); the constructor arguments go straight to the
 * superclass.
 */
class DbSecondTask extends org.androidannotations.a.c_2 {
    final BrandIndexFragmentImpl owner;
    DbSecondTask(BrandIndexFragmentImpl owner, String s, int i, String s1) {
        super(s, i, s1);
        this.owner = owner;
    }

    @Override
    public void a() {
        // Any Throwable is routed to the default uncaught handler instead of being lost inside the
        // task.
        try {
            owner.loadSecond();
        } catch(Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
