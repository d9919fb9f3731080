/*
 * Runs BitAutoCarSerialActivity_.callSuperLoadCarList for the held activity on the
 * AndroidAnnotations BackgroundExecutor, passing any Throwable to the JVM-wide default uncaught
 * exception handler so it is not lost inside the executor.
 */
package cn.callalin.bitauto;

class CarSerialBackgroundTask extends org.androidannotations.api.BackgroundExecutor.Task {

    final BitAutoCarSerialActivity_ activity;

    CarSerialBackgroundTask(BitAutoCarSerialActivity_ bitAutoCarSerialActivity_, String s, int i, String s1) {
        super(s, i, s1);
        activity = bitAutoCarSerialActivity_;
    }

    public void execute() {
        try {
            BitAutoCarSerialActivity_.callSuperLoadCarList(activity);
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
