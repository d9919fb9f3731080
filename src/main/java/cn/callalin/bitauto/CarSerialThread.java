/*
 * Background executor task that runs CarSerialActivity_.callSuperLoadCarTypes for the held
 * activity; the constructor passes the id, delay and serial key unchanged to
 * BackgroundExecutor.Task.
 */
package cn.callalin.bitauto;

class CarSerialThread extends org.androidannotations.api.BackgroundExecutor.Task {

    final CarSerialActivity_ owner;

    CarSerialThread(CarSerialActivity_ owner, String loadInBackground, int i, String carSerial) {
        super(loadInBackground, i, carSerial);
        this.owner = owner;
    }

    @Override
    public void execute() {
        try {
            // 直接执行父类实现
            CarSerialActivity_.callSuperLoadCarTypes(owner);
        } catch (Throwable throwable) {
            // Any Throwable goes to the default uncaught exception handler instead of staying
            // inside the executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
