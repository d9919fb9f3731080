package cn.callalin.bitauto;

/**
 * Task wrapper whose body calls BrandIndexFragmentImpl.access$4500(owner); the constructor arguments go straight to the
 * superclass.
 */
class DbSecondTask extends org.androidannotations.api.BackgroundExecutor.Task {
    final BrandIndexFragmentImpl owner;
    DbSecondTask(BrandIndexFragmentImpl owner, String s, int i, String s1) {
        super(s, i, s1);
        this.owner = owner;
    }

    @Override
    public void execute() {
        // Any Throwable is routed to the default uncaught handler instead of being lost inside the
        // task.
        try {
            BrandIndexFragmentImpl.access$4500(owner);
        } catch(Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
