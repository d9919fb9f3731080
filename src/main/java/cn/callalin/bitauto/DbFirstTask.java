package cn.callalin.bitauto;

/**
 * Task wrapper whose body calls BrandIndexFragmentImpl.access$4400(owner); the three constructor arguments go straight to
 * the superclass.
 */
class DbFirstTask extends org.androidannotations.api.BackgroundExecutor.Task {
    final BrandIndexFragmentImpl owner;
    DbFirstTask(BrandIndexFragmentImpl owner, String s, int i, String s1) {
        super(s, i, s1);
        this.owner = owner;
    }

    @Override
    public void execute() {
        // Any Throwable, including Errors, goes to the default uncaught handler, so a failure
        // reports the same way as a crash on this thread.
        try {
            BrandIndexFragmentImpl.access$4400(owner);
        } catch(Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
